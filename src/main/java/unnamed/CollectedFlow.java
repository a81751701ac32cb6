/*
 * A flow collected by b, which sends each value to the collector.
 */
package unnamed;

public interface CollectedFlow {
    void b(FlowCollector collector);
}
