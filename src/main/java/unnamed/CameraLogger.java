/* Camera logger: debug logs at debug level, warn a warning with its throwable. */
package unnamed;

import android.util.Log;

public final class CameraLogger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
