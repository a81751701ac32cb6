/*
 * Collector picked by kind over the downstream collector. Kind 1 passes values on and keeps in
 * thrown what the downstream threw; kind 3 passes on each value mapped by the transform.
 */
package unnamed;

public final class MultiplexCollector implements FlowCollector {
    public final int kind;
    public final Object downstream;
    public final Object transform;
    public Throwable thrown;

    public MultiplexCollector(int kind, Object downstream, Object transform) {
        this.kind = kind;
        this.downstream = downstream;
        this.transform = transform;
    }

    @Override
    public final void emit(Object value) {
        FlowCollector downstream = (FlowCollector) this.downstream;
        switch (this.kind) {
            case 1:
                try {
                    downstream.emit(value);
                } catch (Throwable t) {
                    this.thrown = t;
                    throw t;
                }
                return;
            default:
                downstream.emit(((ValueTransform) this.transform).apply(value));
                return;
        }
    }
}
