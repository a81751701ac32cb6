/*
 * Order alert channels (API 26+): n checks the channel API is there, d makes a high-importance
 * channel, p lets it vibrate and show in full on the lock screen.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public final class AlertChannels {
    public static boolean n() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("Notification channels need API 26");
        }
        return true;
    }

    public static NotificationChannel d(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void p(NotificationChannel channel) {
        channel.enableVibration(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
