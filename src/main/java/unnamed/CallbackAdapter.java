/*
 * Surface producer callback picked by kind. Kind 11: when Flutter cleans up the preview
 * surface, the camera's surface request (target) is closed.
 */
package unnamed;

import io.flutter.view.TextureRegistry;

public final class CallbackAdapter implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSurfaceCleanup() {
        switch (this.kind) {
            case 11:
                ((CameraSurfaceRequest) this.target).close();
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
