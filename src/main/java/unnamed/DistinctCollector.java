/*
 * Collector of a distinct flow: passes a value downstream unless the equivalence says it repeats
 * the last one passed (kept in state).
 */
package unnamed;

public final class DistinctCollector implements FlowCollector {
    public final FlowState state;
    public final FlowCollector downstream;
    public final Equivalence equivalence;

    public DistinctCollector(FlowState state, FlowCollector downstream, Equivalence equivalence) {
        this.state = state;
        this.downstream = downstream;
        this.equivalence = equivalence;
    }

    @Override
    public final void emit(Object value) {
        Object previous = this.state.last;
        if (previous == FlowState.NONE || !this.equivalence.same(previous, value)) {
            this.state.last = value;
            this.downstream.emit(value);
        }
    }
}
