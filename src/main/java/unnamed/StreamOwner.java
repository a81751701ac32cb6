/*
 * Owner of response streams: g is set once it is closed. register runs a stream's hand-on and keeps its
 * close action (runs it at once when already closed); keep keeps a handed stream in streams; close runs
 * every kept close action once.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StreamOwner implements Closeable {
    public final AtomicBoolean g = new AtomicBoolean();
    public final ArrayList<Runnable> closeActions = new ArrayList<>();
    public final ArrayList<ResponseStream> streams = new ArrayList<>();

    public final void register(Runnable handOn, Runnable closeAction) {
        synchronized (this) {
            if (!this.g.get()) {
                this.closeActions.add(closeAction);
                handOn.run();
                return;
            }
        }
        closeAction.run();
    }

    public final synchronized void keep(ResponseStream stream) {
        this.streams.add(stream);
    }

    @Override
    public final void close() {
        if (this.g.compareAndSet(false, true)) {
            ArrayList<Runnable> actions;
            synchronized (this) {
                actions = new ArrayList<>(this.closeActions);
                this.closeActions.clear();
            }
            for (Runnable action : actions) {
                action.run();
            }
        }
    }
}
