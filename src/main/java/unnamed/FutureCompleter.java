/*
 * Completes the future made by FutureAdapters.getFuture: with a value, an exception or as
 * cancelled. Only the first completion counts; each method answers whether it was that one.
 */
package unnamed;

public final class FutureCompleter {
    public final FutureAdapters.SafeFuture future = new FutureAdapters.SafeFuture(this);
    public Object tag;

    public boolean set(Object value) {
        return this.future.delegate.complete(value);
    }

    public boolean setException(Throwable t) {
        return this.future.delegate.completeExceptionally(t);
    }

    public boolean setCancelled() {
        return this.future.delegate.cancel(true);
    }
}
