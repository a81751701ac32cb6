/*
 * TargetResolver implementation whose a returns null for every input.
 */
package unnamed;

public final class NullResolver implements TargetResolver {
    @Override
    public final ResolvedValue a(ResolveTarget target, int index) {
        return null;
    }
}
