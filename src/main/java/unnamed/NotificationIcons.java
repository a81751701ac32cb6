/*
 * Gives an order notification the app's small status-bar icon.
 */
package unnamed;

import android.content.Context;

import com.norrator.pos.R;

public final class NotificationIcons {
    public static void apply(Context context, NotificationBuilder builder) {
        builder.notification.icon = R.drawable.ic_stat_order;
    }
}
