/*
 * Whether to explain a permission before asking again on API 31, whose activity answer can be
 * stale: the package manager's answer is asked first, the activity's if that is not reachable.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

public final class RationaleApi31 {
    public static boolean shouldShow(Activity activity, String permission) {
        try {
            PackageManager manager = activity.getApplication().getPackageManager();
            return (Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class)
                    .invoke(manager, permission);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
