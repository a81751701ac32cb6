/*
 * One-argument function whose body is picked by kind. Kind 2 is a job's completion handler: it
 * completes the target completer from the job's cause (null = done, CancellationException =
 * cancelled, else failed). Kind 3 answers the future of the target job (a CoroutineJob), done when
 * the job is.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function1 {
    public final int kind;
    public final Object target;

    public FunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object input) {
        switch (this.kind) {
            case 2: {
                FutureCompleter completer = (FutureCompleter) this.target;
                Throwable cause = (Throwable) input;
                if (cause == null) {
                    completer.set(null);
                } else if (cause instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(cause);
                }
                return Unit.INSTANCE;
            }
            case 3:
                return FutureAdapters.getFuture(new MultiplexCallback(0, this.target));
            default:
                throw new IllegalStateException("FunctionAdapter kind " + this.kind);
        }
    }
}
