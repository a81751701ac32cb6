/*
 * Log event to send: payload a at priority b.
 */
package unnamed;

public final class l6 {
    public final Object a;
    public final fj0 b;

    public l6(Object a, fj0 b) {
        this.a = a;
        this.b = b;
    }
}
