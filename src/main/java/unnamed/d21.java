/*
 * Component with three lazy providers: d (a j31), e (an hq0) and f (an hi).
 */
package unnamed;

public final class d21 {
    public final z80 d;
    public final z80 e;
    public final z80 f;

    public d21(z80 d, z80 e, z80 f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
