/*
 * Lazy value: get asks the provider once and keeps its answer in value.
 */
package unnamed;

public final class LazyValue {
    public final ValueProvider provider;
    public volatile Object value;

    public LazyValue(ValueProvider provider) {
        this.provider = provider;
    }

    public final Object get() {
        Object value = this.value;
        if (value == null) {
            synchronized (this) {
                value = this.value;
                if (value == null) {
                    value = this.provider.a();
                    this.value = value;
                }
            }
        }
        return value;
    }
}
