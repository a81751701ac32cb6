/*
 * Whether to explain a permission before asking again, API 32 and later.
 */
package unnamed;

import android.app.Activity;

public final class RationaleApi32 {
    public static boolean shouldShow(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
