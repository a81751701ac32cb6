/*
 * A background job's life: complete ends it once (null cause = normal end, a CancellationException
 * = cancelled, anything else = failed) and runs every completion handler with that cause;
 * invokeOnCompletion on an ended job runs the handler at once.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CoroutineJob {
    public final ArrayList<Function1> a = new ArrayList<>();
    public boolean b;
    public Throwable c;

    public void invokeOnCompletion(Function1 handler) {
        synchronized (this) {
            if (!this.b) {
                this.a.add(handler);
                return;
            }
        }
        handler.invoke(this.c);
    }

    public boolean complete(Throwable cause) {
        ArrayList<Function1> handlers;
        synchronized (this) {
            if (this.b) {
                return false;
            }
            this.b = true;
            this.c = cause;
            handlers = new ArrayList<>(this.a);
            this.a.clear();
        }
        for (Function1 handler : handlers) {
            handler.invoke(cause);
        }
        return true;
    }
}
