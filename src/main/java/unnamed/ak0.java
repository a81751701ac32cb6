/*
 * Provider of the system CameraManager for the given context.
 */
package unnamed;

import android.content.Context;

public final class ak0 {
    public final Context a;

    public ak0(Context context) {
        this.a = context;
    }

    public Object get() {
        return this.a.getSystemService(Context.CAMERA_SERVICE);
    }
}
