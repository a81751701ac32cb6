/*
 * Whether the user lets the app post notifications at all.
 */
package unnamed;

import android.app.NotificationManager;

public final class NotificationApi {
    public static boolean areEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
