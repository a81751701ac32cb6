/*
 * Foreground start with a service type, API 34 and later (the type must match the manifest).
 */
package unnamed;

import android.app.Notification;
import android.app.Service;

public final class ForegroundStart34 {
    public static void start(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
