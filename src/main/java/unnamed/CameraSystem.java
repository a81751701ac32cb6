/*
 * The camera runtime: its camera threads (scheduler), a rotation provider made only when first
 * asked for, the registry of cameras and the executor that finishes shutdown.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CameraSystem {
    public final CameraThreads scheduler = new CameraThreads();
    public final Lazy rotationProvider;
    public final CameraRegistry cameraRegistry = new CameraRegistry();
    public final Executor executor;

    public CameraSystem(Context context, Executor executor) {
        this.rotationProvider = LazyKt.lazy(() -> new RotationProvider(context));
        this.executor = executor;
    }
}
