/*
 * Stand-in for the Flutter engine's texture registry: each surface producer draws into a
 * SurfaceTexture of its size; release tells its callback the surface goes away, then releases
 * the texture.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

public final class Textures implements TextureRegistry {
    @Override
    public SurfaceProducer createSurfaceProducer() {
        return new SurfaceProducer() {
            private final SurfaceTexture texture = new SurfaceTexture(0);
            private Callback callback;
            private Surface surface;

            @Override
            public void setCallback(Callback callback) {
                this.callback = callback;
            }

            @Override
            public void setSize(int width, int height) {
                texture.setDefaultBufferSize(width, height);
            }

            @Override
            public Surface getSurface() {
                if (surface == null) {
                    surface = new Surface(texture);
                }
                return surface;
            }

            @Override
            public void release() {
                if (callback != null) {
                    callback.onSurfaceCleanup();
                }
                texture.release();
            }
        };
    }
}
