/* Makes atomic references. */
package unnamed;

/**
 * Wraps the initial value, null included, in a fresh AtomicValue.
 */
public final class AtomicRefs {
    public static AtomicValue of(Object initial) {
        return new AtomicValue(initial);
    }
}
