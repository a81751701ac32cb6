/*
 * Log of the Bluetooth LE plugin: d debug, c error.
 */
package unnamed;

import android.util.Log;

public final class BleLog {
    public static void c(String message) {
        Log.e("BlePlugin", message);
    }

    public static void d(String message) {
        Log.d("BlePlugin", message);
    }
}
