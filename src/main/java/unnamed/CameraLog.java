/*
 * Log switches of the camera pipeline under its tag "CXCP".
 */
package unnamed;

import android.util.Log;

public final class CameraLog {
    public static boolean isErrorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
