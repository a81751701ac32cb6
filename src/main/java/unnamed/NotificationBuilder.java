/*
 * Collects a notification's parts and builds it on its channel. notification holds what is set
 * on the notification itself (small icon, flags, sound and its audio attributes) until build
 * copies it over; the style is a big text holder (CallData kind 8). Short fields: j shows the
 * post time, q is the foreground service behaviour (1 = shown at once), t keeps the notification
 * on this device.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence title;
    public CharSequence text;
    public PendingIntent contentIntent;
    public int priority;
    public boolean j = true;
    public String category;
    public int q;
    public boolean t;
    public CallData style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
    }

    /** Cuts text longer than 5120 characters, as the system would keep no more. */
    public static CharSequence limitText(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void addFlag(int flag) {
        this.notification.flags |= flag;
    }

    public void setStyle(CallData style) {
        this.style = style;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this.context, this.channelId) : new Notification.Builder(this.context);
        builder.setSmallIcon(this.notification.icon).setWhen(this.notification.when).setShowWhen(this.j)
                .setContentTitle(this.title).setContentText(this.text).setContentIntent(this.contentIntent)
                .setPriority(this.priority).setCategory(this.category).setLocalOnly(this.t);
        if (this.notification.sound != null) {
            builder.setSound(this.notification.sound, this.notification.audioAttributes);
        }
        if (this.style != null && this.style.kind == 8) {
            builder.setStyle(new Notification.BigTextStyle().bigText(this.style.content));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setForegroundServiceBehavior(this.q);
        }
        Notification built = builder.build();
        built.flags |= this.notification.flags;
        return built;
    }
}
