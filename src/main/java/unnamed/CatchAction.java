/*
 * Error action of a catching flow: c gets the collector and the upstream's failure.
 */
package unnamed;

public interface CatchAction {
    void c(FlowCollector collector, Throwable error);
}
