/*
 * Collector picked by kind over the downstream collector V. Kind 1 passes values on and keeps in
 * X what the downstream threw; kind 3 passes on each value mapped by the transform W.
 */
package unnamed;

public final class MultiplexCollector implements FlowCollector {
    public final int kind;
    public final Object V;
    public final Object W;
    public Throwable X;

    public MultiplexCollector(int kind, Object V, Object W) {
        this.kind = kind;
        this.V = V;
        this.W = W;
    }

    @Override
    public final void a(Object value) {
        FlowCollector downstream = (FlowCollector) this.V;
        switch (this.kind) {
            case 1:
                try {
                    downstream.a(value);
                } catch (Throwable t) {
                    this.X = t;
                    throw t;
                }
                return;
            default:
                downstream.a(((ValueTransform) this.W).a(value));
                return;
        }
    }
}
