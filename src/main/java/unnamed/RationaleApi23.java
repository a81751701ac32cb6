/*
 * Whether to explain a permission before asking again, API 23 to 30.
 */
package unnamed;

import android.app.Activity;

public final class RationaleApi23 {
    public static boolean shouldShow(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
