/*
 * Provider of the system CameraManager for the given context.
 */
package unnamed;

import android.content.Context;

public final class CameraManagerProvider {
    public final Context a;

    public CameraManagerProvider(Context context) {
        this.a = context;
    }

    public Object get() {
        return this.a.getSystemService(Context.CAMERA_SERVICE);
    }
}
