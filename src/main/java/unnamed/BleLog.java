/*
 * Log of the Bluetooth LE plugin: debug and error messages.
 */
package unnamed;

import android.util.Log;

public final class BleLog {
    public static void error(String message) {
        Log.e("BlePlugin", message);
    }

    public static void debug(String message) {
        Log.d("BlePlugin", message);
    }
}
