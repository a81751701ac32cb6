/*
 * Stand-in for the Flutter embedding's texture registry (not served): surface producers whose
 * surface Flutter shows, telling their callback when it is cleaned up.
 */
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    SurfaceProducer createSurfaceProducer();

    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        void release();

        interface Callback {
            void onSurfaceCleanup();
        }
    }
}
