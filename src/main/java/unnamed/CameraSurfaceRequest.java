/*
 * A camera's request for a preview surface of a resolution; close (once) ends the surface's use
 * and hands the request to the consumer given with the surface.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class CameraSurfaceRequest {
    public final Size resolution;
    private final AtomicBoolean closed = new AtomicBoolean();
    private volatile Executor executor;
    private volatile Consumer<Object> consumer;

    public CameraSurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> consumer) {
        this.executor = executor;
        this.consumer = consumer;
    }

    public void close() {
        if (consumer != null && closed.compareAndSet(false, true)) {
            executor.execute(() -> consumer.accept(this));
        }
    }
}
