/*
 * Component with three lazy providers: d (a j31), e (an hq0) and f (an hi).
 */
package unnamed;

public final class d21 {
    public final LazyValue d;
    public final LazyValue e;
    public final LazyValue f;

    public d21(LazyValue d, LazyValue e, LazyValue f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
