/*
 * Runtime permissions: check answers 0 when granted (-1 when not), request asks the user.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
