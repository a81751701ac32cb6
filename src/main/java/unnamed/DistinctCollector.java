/*
 * Collector of a distinct flow: passes a value to the downstream b unless the equivalence c says
 * it repeats the last one passed (kept in state a).
 */
package unnamed;

public final class DistinctCollector implements FlowCollector {
    public final FlowState a;
    public final FlowCollector b;
    public final Equivalence c;

    public DistinctCollector(FlowState a, FlowCollector b, Equivalence c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final void a(Object value) {
        Object previous = this.a.a;
        if (previous == FlowState.U || !this.c.a(previous, value)) {
            this.a.a = value;
            this.b.a(value);
        }
    }
}
