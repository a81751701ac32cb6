/*
 * The notification manager of a context, and posting through it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Fetches the context's notification manager once when built and posts notifications through it.
 */
public final class NotificationHelper {
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(int id, Notification notification) {
        // With a null tag the id alone names the notification, so posting the same id again
        // replaces it.
        this.manager.notify(null, id, notification);
    }
}
