/*
 * Camera threads: a handler thread started on first use of a() and a single-thread executor made
 * on first use of h; stop quits the one and shuts down the other if they were made.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraThreads {
    public final Lazy thread = LazyKt.lazy(() -> {
        HandlerThread thread = new HandlerThread("CXCP-Camera2");
        thread.start();
        return thread;
    });
    public final Lazy h = LazyKt.lazy(() -> Executors.newSingleThreadExecutor());

    public Handler a() {
        return new Handler(((HandlerThread) this.thread.getValue()).getLooper());
    }

    public void stop() {
        if (this.thread.isInitialized()) {
            ((HandlerThread) this.thread.getValue()).quitSafely();
        }
        if (this.h.isInitialized()) {
            ((ExecutorService) this.h.getValue()).shutdown();
        }
    }
}
