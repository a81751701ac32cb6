/*
 * Atomic reference: value holds the current value (for a session-callback list, the callbacks).
 */
package unnamed;

public final class AtomicValue {
    public volatile Object value;

    public AtomicValue(Object value) {
        this.value = value;
    }
}
