/*
 * TargetResolver implementation whose resolve returns null for every input.
 */
package unnamed;

public final class NullResolver implements TargetResolver {
    @Override
    public final ResolvedValue resolve(ResolveTarget target, int index) {
        return null;
    }
}
