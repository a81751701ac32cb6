/*
 * Atomic reference: a holds the current value (for a session-callback list, the callbacks).
 */
package unnamed;

public final class AtomicValue {
    public volatile Object a;

    public AtomicValue(Object value) {
        this.a = value;
    }
}
