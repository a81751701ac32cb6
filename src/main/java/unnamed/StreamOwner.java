/*
 * Owner of response streams: g is set once it is closed. b runs a stream's hand-on and keeps its
 * close action (runs it at once when already closed); a keeps a handed stream in X; close runs
 * every kept close action once.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamOwner implements Closeable {
    public final AtomicBoolean g = new AtomicBoolean();
    public final ArrayList<Runnable> W = new ArrayList<>();
    public final ArrayList<ResponseStream> X = new ArrayList<>();

    public final void b(Runnable handOn, Runnable closeAction) {
        synchronized (this) {
            if (!this.g.get()) {
                this.W.add(closeAction);
                handOn.run();
                return;
            }
        }
        closeAction.run();
    }

    public final synchronized void a(ResponseStream stream) {
        this.X.add(stream);
    }

    @Override
    public final void close() {
        if (this.g.compareAndSet(false, true)) {
            ArrayList<Runnable> actions;
            synchronized (this) {
                actions = new ArrayList<>(this.W);
                this.W.clear();
            }
            for (Runnable action : actions) {
                action.run();
            }
        }
    }
}
