/*
 * Starts a service that promises to go foreground (API 26+).
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ServiceStarter {
    public static ComponentName startForeground(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
