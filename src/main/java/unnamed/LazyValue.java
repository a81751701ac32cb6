/*
 * Lazy value: get asks the provider V once and keeps its answer in W.
 */
package unnamed;

public final class LazyValue {
    public final ValueProvider V;
    public volatile Object W;

    public LazyValue(ValueProvider V) {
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
