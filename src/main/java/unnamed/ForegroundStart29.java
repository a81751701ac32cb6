/*
 * Foreground start with a service type, API 29 to 33.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public final class ForegroundStart29 {
    public static void start(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
