/*
 * Callback-to-future adapter: getFuture makes a completer, lets the resolver attach it (its answer
 * becomes the future's tag) and returns the completer's future; a resolver that throws fails the
 * future with that exception.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureAdapters {
    public static FutureResult getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.shutdown(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }

    /* The future a completer completes. */
    public static final class SafeFuture implements FutureResult {
        public final CompletableFuture<Object> delegate = new CompletableFuture<>();
        public final FutureCompleter completer;

        SafeFuture(FutureCompleter completer) {
            this.completer = completer;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            this.delegate.whenComplete((value, error) -> executor.execute(listener));
        }

        @Override
        public boolean cancel(boolean mayInterrupt) {
            return this.delegate.cancel(mayInterrupt);
        }

        @Override
        public boolean isCancelled() {
            return this.delegate.isCancelled();
        }

        @Override
        public boolean isDone() {
            return this.delegate.isDone();
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return this.delegate.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            return this.delegate.get(timeout, unit);
        }

        @Override
        public String toString() {
            return "SafeFuture@" + Integer.toHexString(hashCode()) + "[tag=[" + this.completer.tag + "], " + this.delegate + "]";
        }
    }
}
