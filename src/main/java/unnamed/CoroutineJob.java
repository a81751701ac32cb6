/*
 * A background job's life: complete ends it once (null cause = normal end, a CancellationException
 * = cancelled, anything else = failed) and runs every completion handler with that cause;
 * invokeOnCompletion on an ended job runs the handler at once.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CoroutineJob {
    public final ArrayList<Function1> handlers = new ArrayList<>();
    public boolean done;
    public Throwable cause;

    public void invokeOnCompletion(Function1 handler) {
        synchronized (this) {
            if (!this.done) {
                this.handlers.add(handler);
                return;
            }
        }
        handler.invoke(this.cause);
    }

    public boolean complete(Throwable cause) {
        ArrayList<Function1> handlers;
        synchronized (this) {
            if (this.done) {
                return false;
            }
            this.done = true;
            this.cause = cause;
            handlers = new ArrayList<>(this.handlers);
            this.handlers.clear();
        }
        for (Function1 handler : handlers) {
            handler.invoke(cause);
        }
        return true;
    }
}
