/*
 * Tracks the device's rotation (Surface.ROTATION_*) from the orientation sensor and tells each
 * listener of a change; rotation -1 means none known.
 */
package unnamed;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.util.ArrayList;
import java.util.function.IntConsumer;

/**
 * Maps raw orientation degrees to one of four surface rotations and, only when that rotation
 * changes, calls each registered listener with it outside the lock.
 */
public final class RotationProvider {
    public final Object lock = new Object();
    public final ArrayList<IntConsumer> listeners = new ArrayList<>();
    public final OrientationEventListener orientationListener;
    public int rotation = -1;

    public RotationProvider(Context context) {
        this.orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                // An unknown orientation keeps the last rotation instead of resetting it to -1.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // 315..45 is upright (0); each next quarter turn raises the surface rotation.
                int r = degrees >= 315 || degrees < 45 ? Surface.ROTATION_0 : degrees >= 225 ? Surface.ROTATION_90 : degrees >= 135 ? Surface.ROTATION_180 : Surface.ROTATION_270;
                ArrayList<IntConsumer> copy;
                synchronized (RotationProvider.this.lock) {
                    // Comparing and storing under the lock stops two callbacks from both reporting
                    // one change; e.g. 200 degrees gives ROTATION_90, and a later 250 returns here
                    // without notifying.
                    if (RotationProvider.this.rotation == r) {
                        return;
                    }
                    RotationProvider.this.rotation = r;
                    // The snapshot lets listeners run outside the lock.
                    copy = new ArrayList<>(RotationProvider.this.listeners);
                }
                for (IntConsumer listener : copy) {
                    listener.accept(r);
                }
            }
        };
    }
}
