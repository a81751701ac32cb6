/*
 * Provider of the system CameraManager for the given context.
 */
package unnamed;

import android.content.Context;

public final class CameraManagerProvider {
    public final Context context;

    public CameraManagerProvider(Context context) {
        this.context = context;
    }

    public Object get() {
        return this.context.getSystemService(Context.CAMERA_SERVICE);
    }
}
