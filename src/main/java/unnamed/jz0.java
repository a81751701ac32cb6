/*
 * Log of the Bluetooth LE plugin: d debug, c error.
 */
package unnamed;

import android.util.Log;

public final class jz0 {
    public static void c(String message) {
        Log.e("BlePlugin", message);
    }

    public static void d(String message) {
        Log.d("BlePlugin", message);
    }
}
