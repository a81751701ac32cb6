/*
 * Runnable picked by kind over two targets. Kind 1 sends a map to Dart through the sink of the
 * scanner event channel (a kind-5 PluginRouter, first), when Dart listens. Kind 7 drops a
 * released camera (second) from the registry's releasing set; kind 9 completes a shutdown
 * completer (second) once camera deinit is done. Kind 15 hands a response stream (second) to
 * its owner (a StreamOwner, first).
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1: {
                EventSink sink = (EventSink) ((PluginRouter) this.first).primary;
                if (sink != null) {
                    sink.success(this.second);
                }
                return;
            }
            case 7: {
                // A camera finished releasing: the last one completes the registry's deinit.
                CameraRegistry registry = (CameraRegistry) this.first;
                synchronized (registry.lock) {
                    registry.releasingCameras.remove(this.second);
                    if (registry.releasingCameras.isEmpty()) {
                        registry.deinitCompleter.set(null);
                        registry.deinitCompleter = null;
                        registry.deinitFuture = null;
                    }
                }
                return;
            }
            case 15:
                ((StreamOwner) this.first).keep((ResponseStream) this.second);
                return;
            case 9:
                // Camera deinit finished: complete the shutdown caller's future.
                ((FutureCompleter) this.second).set(null);
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
