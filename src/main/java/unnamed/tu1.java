/*
 * Log record wrapping an event's payload a (an rq0).
 */
package unnamed;

public final class tu1 {
    public final rq0 a;

    public tu1(rq0 a) {
        this.a = a;
    }
}
