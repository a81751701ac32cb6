/*
 * Flow collector: emit receives each value of the flow.
 */
package unnamed;

public interface FlowCollector {
    void emit(Object value);
}
