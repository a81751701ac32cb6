/*
 * Lazy value: get asks the provider V once and keeps its answer in W.
 */
package unnamed;

public final class z80 {
    public final v00 V;
    public volatile Object W;

    public z80(v00 V) {
        this.V = V;
    }

    public final Object get() {
        Object value = this.W;
        if (value == null) {
            synchronized (this) {
                value = this.W;
                if (value == null) {
                    value = this.V.a();
                    this.W = value;
                }
            }
        }
        return value;
    }
}
