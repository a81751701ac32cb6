/*
 * Runs the order watch as a foreground service. Each start command reads optional title, body and
 * channel extras. On Android O and later it also creates a notification channel. It then promotes
 * the service to the foreground with notification id 7302, and only after that sets the shared
 * running flag. A partial wake lock is acquired once per service instance and released in
 * onDestroy, which also clears the flag. Tapping the notification reopens MainActivity through the
 * pending intent built in buildNotification.
 */
package com.norrator.pos;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import unnamed.OrderWatchChannel;
import unnamed.NotificationBuilder;
import unnamed.NotificationIcons;
import unnamed.AlertChannels;
import unnamed.ForegroundStart29;
import unnamed.ForegroundStart34;

/**
 * Foreground service that keeps the order watch running and holds a partial wake lock.
 */
public final class OrderWatchService extends Service {

    /**
     * Set true only after the foreground start succeeds and set false in onDestroy; volatile so
     * other threads see the latest value without locking.
     */
    public static volatile boolean running;

    /**
     * Null until a start command acquires the lock, so a start that failed to get it tries again
     * next time; cleared in onDestroy.
     */
    public PowerManager.WakeLock wakeLock;

    /**
     * Returns null so the service cannot be bound; it is driven by start intents.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each extra falls back when the intent is null or the extra is missing, and the channel
        // defaults to the title, so a bare start uses the default title for both.
        String title = intent != null && intent.getStringExtra("title") != null
                ? intent.getStringExtra("title") : "Brightmenu+";
        String body = intent != null && intent.getStringExtra("body") != null
                ? intent.getStringExtra("body") : "";
        String channel = intent != null && intent.getStringExtra("channel") != null
                ? intent.getStringExtra("channel") : title;
        try {
            // Channels exist only from API 26, so older releases skip creation; a null
            // NotificationManager also skips it without failing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager nm = getSystemService(NotificationManager.class);
                if (nm != null) {
                    AlertChannels.check();
                    NotificationChannel c = OrderWatchChannel.create(channel);
                    OrderWatchChannel.silence(c);
                    nm.createNotificationChannel(c);
                }
            }
            // The special-use type is passed only on API 34 and later; the other branches receive
            // 0.
            final int fgsType = Build.VERSION.SDK_INT >= 34
                    ? android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0;
            Notification notification = buildNotification(title, body);
            // API 34+ and 29+ use helpers that also take the service type, below 29 the plain call
            // is used; all share id 7302, so repeated starts replace the same notification.
            if (Build.VERSION.SDK_INT >= 34) {
                ForegroundStart34.start(this, 7302, notification, fgsType);
            } else if (Build.VERSION.SDK_INT >= 29) {
                ForegroundStart29.start(this, 7302, notification, fgsType);
            } else {
                startForeground(7302, notification);
            }
            running = true;
        } catch (Throwable t) {
            Log.w("Brightmenu", "Order watch could not start", t);
            stopSelf();
            return START_NOT_STICKY;
        }
        // Guarded so repeated start commands keep one lock instead of acquiring another.
        if (wakeLock == null) {
            try {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock lock = powerManager.newWakeLock(
                        PowerManager.PARTIAL_WAKE_LOCK, "Brightmenu:orderWatch");
                // Not reference-counted, so the single release in onDestroy frees it.
                lock.setReferenceCounted(false);
                lock.acquire();
                wakeLock = lock;
            } catch (Throwable t) {
                // A missing wake lock is only logged; the service keeps running and wakeLock stays
                // null.
                Log.w("Brightmenu", "Order watch wake lock unavailable", t);
            }
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override public void onDestroy() {
        running = false;
        // Release errors are swallowed so onDestroy always reaches super.onDestroy.
        try {
            if (wakeLock != null) {
                wakeLock.release();
            }
        } catch (Throwable ignored) {
        }
        wakeLock = null;
        super.onDestroy();
    }

    /**
     * Builds the notification on channel id tf_order_watch_v1 with the given title and body and a
     * content intent that opens MainActivity.
     */
    public final Notification buildNotification(String title, String body) {
        // SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity instead of stacking a new
        // copy.
        Intent open = new Intent(this, MainActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 1 with UPDATE_CURRENT makes every build refresh the same pending intent;
        // IMMUTABLE is required when targeting API 31 and later.
        PendingIntent pendingOpen = PendingIntent.getActivity(
                this, 1, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationBuilder builder = new NotificationBuilder(this, "tf_order_watch_v1");
        NotificationIcons.apply(this, builder);
        builder.title = NotificationBuilder.limitText(title);
        builder.text = NotificationBuilder.limitText(body);
        builder.addFlag(2);
        builder.t = true;
        builder.j = false;
        builder.priority = -1;
        builder.category = "service";
        builder.q = 1;
        builder.contentIntent = pendingOpen;
        return builder.build();
    }
}
