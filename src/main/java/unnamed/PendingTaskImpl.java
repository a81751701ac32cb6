/*
 * Task completed once with a result or an exception (CancellationException: cancelled); each
 * listener runs on its executor, at once if the task is already complete.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/**
 * Completes once with either a result or an exception; listeners added before then wait in a list
 * and are handed to their executors when finish runs, later ones at once. Each listener wrapper
 * checks the stored outcome itself, so success, failure and cancellation listeners all react to
 * the same completion.
 */
public final class PendingTaskImpl implements PendingTask {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception error;

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception exc) {
        finish(null, exc);
    }

    /**
     * A second completion throws, so the outcome is written once; the waiting list is copied under
     * the lock and run after leaving it.
     */
    private void finish(Object value, Exception exc) {
        ArrayList<Runnable> ready;
        synchronized (this) {
            if (done) {
                throw new IllegalStateException("Task is already complete");
            }
            done = true;
            result = value;
            error = exc;
            ready = new ArrayList<>(waiting);
        }
        ready.forEach(Runnable::run);
    }

    /**
     * The done check and the enqueue share the lock with finish, so a listener added during
     * completion is either in the copied list or sees done and executes directly, never lost.
     */
    private void listen(TaskExecutor executor, Runnable body) {
        synchronized (this) {
            if (!done) {
                waiting.add(() -> executor.execute(body));
                return;
            }
        }
        executor.execute(body);
    }

    public void addSuccessListener(TaskExecutor executor, SuccessListener listener) {
        listen(executor, () -> {
            if (error == null) {
                listener.onSuccess(result);
            }
        });
    }

    public void addFailureListener(TaskExecutor executor, FailureListener listener) {
        listen(executor, () -> {
            // A CancellationException counts as cancellation, so failure listeners skip it.
            if (error != null && !(error instanceof CancellationException)) {
                listener.onFailure(error);
            }
        });
    }

    public void addCancelListener(TaskExecutor executor, Runnable listener) {
        listen(executor, () -> {
            if (error instanceof CancellationException) {
                listener.run();
            }
        });
    }

    @Override
    public void addCompleteListener(TaskExecutor executor, CompleteListener listener) {
        listen(executor, () -> listener.onComplete(this));
    }
}
