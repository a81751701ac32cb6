/*
 * Details of a log event, taken from its context's flags (a = i, b = g).
 */
package unnamed;

public final class kz1 {
    public final boolean a;
    public final Boolean b;

    public kz1(lo context) {
        this.a = context.i;
        this.b = context.g;
    }
}
