/* Makes atomic references. */
package unnamed;

public final class AtomicRefs {
    public static AtomicValue c(Object initial) {
        return new AtomicValue(initial);
    }
}
