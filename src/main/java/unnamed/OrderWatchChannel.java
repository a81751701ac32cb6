/*
 * The order watch channel tf_order_watch_v1: create names it after the caller's text at
 * low importance, silence keeps it silent and off the launcher badge.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class OrderWatchChannel {
    public static NotificationChannel create(String name) {
        return new NotificationChannel("tf_order_watch_v1", name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void silence(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.setSound(null, null);
    }
}
