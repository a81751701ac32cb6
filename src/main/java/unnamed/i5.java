/*
 * Atomic reference: a holds the current value (for a session-callback list, the callbacks).
 */
package unnamed;

public final class i5 {
    public volatile Object a;

    public i5(Object value) {
        this.a = value;
    }
}
