/* Camera logger: a logs at debug level, l a warning with its throwable. */
package unnamed;

import android.util.Log;

public final class CameraLogger {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void l(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
