/*
 * Cancellation thrown to stop a flow early, carrying the MultiplexCollector that aborted it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {
    public final transient MultiplexCollector collector;

    public AbortFlowException(MultiplexCollector owner) {
        super("Flow was aborted, no more elements needed");
        this.collector = owner;
    }

    /**
     * Skips stack capture, keeping each throw cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
