/*
 * c31 implementation whose a returns null for every input.
 */
package unnamed;

public final class NullResolver implements c31 {
    @Override
    public final yl a(b31 target, int index) {
        return null;
    }
}
