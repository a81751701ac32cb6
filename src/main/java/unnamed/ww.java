/*
 * Collector of a distinct flow: passes a value to the downstream b unless the equivalence c says
 * it repeats the last one passed (kept in state a).
 */
package unnamed;

public final class ww implements qw {
    public final il0 a;
    public final qw b;
    public final c1 c;

    public ww(il0 a, qw b, c1 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void a(Object value) {
        Object previous = this.a.a;
        if (previous == il0.U || !this.c.a(previous, value)) {
            this.a.a = value;
            this.b.a(value);
        }
    }
}
