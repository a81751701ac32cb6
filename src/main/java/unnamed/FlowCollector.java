/*
 * Flow collector: a receives each value of the flow.
 */
package unnamed;

public interface FlowCollector {
    void a(Object value);
}
