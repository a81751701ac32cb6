/*
 * A flow collected by collect, which sends each value to the collector.
 */
package unnamed;

public interface CollectedFlow {
    void collect(FlowCollector collector);
}
