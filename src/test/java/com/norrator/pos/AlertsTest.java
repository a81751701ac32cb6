/*
 * Drives the alerts channel of a started MainActivity as Dart would, and checks the Android side:
 * notifications posted per kind on versioned sound channels, the notification permission flow with
 * its settings fallbacks, and the order-watch foreground service with its wake lock. Each call
 * goes through call, which packs alternating key-value arguments with args. shown flattens a
 * notification into one string, so a single assertion compares many fields at once.
 */
package com.norrator.pos;

import static android.Manifest.permission.POST_NOTIFICATIONS;
import static android.app.Notification.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.PowerManager;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own freshly started
     * activity and notification manager.
     */
    final MainActivity a = Dart.start();
    final NotificationManager nm = a.getSystemService(NotificationManager.class);

    /**
     * Pairs up alternating keys and values. No pairs gives null rather than an empty map, so the
     * call carries no arguments at all.
     */
    static Map<String, Object> args(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return kv.length == 0 ? null : m;
    }

    Object call(String method, Object... kv) {
        return Dart.call(a, "norrator/alerts", method, args(kv));
    }

    /**
     * Joins the channel, title and text, then the given flag masked from the flags (the flag's own
     * value when set, 0 when not), then the short class of the activity the content intent opens.
     */
    static String shown(Notification n, int flag) {
        return n.getChannelId() + " " + n.extras.getString(EXTRA_TITLE) + " " + n.extras.getString(EXTRA_TEXT) + " "
                + (n.flags & flag) + " " + shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName();
    }

    @Test
    public void notifyPostsEachKindOnItsChannel() {
        // The permission is granted first, since without it notify answers false, as the next test
        // shows.
        shadowOf(a.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        // Triples of kind sent, expected channel base and expected channel name; the unknown kind
        // x and a null kind both land on tf_ready.
        String[] kinds = {"new_order", "tf_new_order", "New orders (kitchen)", "online_order", "tf_online_order",
                "New online orders", "x", "tf_ready", "Food ready", null, "tf_ready", "Food ready"};
        // Each pass posts with id i + 1, so the ids 1, 4, 7 and 10 stay apart from the id 0 used
        // further down.
        for (int i = 0; i < 12; i += 3) {
            String sound = "android.resource://com.norrator.pos/raw/" + kinds[i + 1];
            // Channel ids carry a _v1 suffix, and each channel's sound is the raw resource named
            // after the base, which must exist in the app.
            NotificationChannel c = nm.getNotificationChannel(kinds[i + 1] + "_v1");
            assertEquals(kinds[i + 2] + sound, c.getName() + "" + c.getSound());
            assertNotEquals(0, a.getResources().getIdentifier(kinds[i + 1], "raw", a.getPackageName()));
            assertEquals(true, call("notify", "kind", kinds[i], "id", i + 1, "title", "T", "body", "soup"));
            Notification n = shadowOf(nm).getNotification(i + 1);
            // The 16 is the auto-cancel flag read back through shown; the body is also posted as
            // the big text, and the sound matches the channel's.
            assertEquals(c.getId() + " T soup 16 .MainActivity soup" + sound,
                    shown(n, FLAG_AUTO_CANCEL) + " " + n.extras.getString(EXTRA_BIG_TEXT) + n.sound);
        }
        // With no arguments notify still posts, under id 0 on tf_ready, with an empty title and
        // empty text.
        assertEquals(true, call("notify"));
        assertEquals("tf_ready_v1   16 .MainActivity", shown(shadowOf(nm).getNotification(0), FLAG_AUTO_CANCEL));
        // Once notifications are turned off, notify answers false and status reports them as
        // blocked.
        shadowOf(nm).setNotificationsEnabled(false);
        assertEquals("false blocked", call("notify") + " " + ((Map<?, ?>) call("status")).get("notifications"));
    }

    @Test
    public void ensurePermissionAsksOnceThenOpensSettings() {
        // Without the permission notify fails, and the first ensurePermission answers false while
        // it requests the permission.
        assertEquals("false false", call("notify") + " " + call("ensurePermission"));
        var asked = shadowOf(a).getLastRequestedPermission();
        // The request is remembered in the norrator_alerts preferences and is made with request
        // code 7301.
        assertEquals("true 7301 " + POST_NOTIFICATIONS, a.getSharedPreferences("norrator_alerts", 0).getAll().get("notification_permission_asked")
                + " " + asked.requestCode + " " + asked.requestedPermissions[0]);
        // A second ask while the permission is still denied opens this package's notification
        // settings instead of requesting again.
        assertEquals(false, call("ensurePermission"));
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS com.norrator.pos",
                settings.getAction() + " " + settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
        shadowOf(a.getApplication()).grantPermissions(POST_NOTIFICATIONS);
        assertEquals(true, call("ensurePermission"));
        // status then reports the grant, the battery exemption just set, no watch running and SDK
        // 35.
        shadowOf(a.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations("com.norrator.pos", true);
        assertEquals(Map.of("notifications", "granted", "batteryUnrestricted", true, "watching", false, "sdk", 35), call("status"));
        assertEquals(true, call("openBatterySettings"));
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(a).getNextStartedActivity().getAction());
        // With activity checks on, nothing resolves the settings intents, so both openers answer
        // false; an unknown method answers null.
        shadowOf(a.getApplication()).checkActivities(true);
        assertEquals("false false null", call("openBatterySettings") + " " + call("openNotificationSettings") + " " + call("x"));
    }

    @Test
    public void watchRunsTheForegroundServiceUntilOff() {
        // Turning the watch on starts the service, which the test then creates and runs by hand
        // from the intent that was started.
        assertEquals(true, call("watch", "on", true, "title", "Open", "body", "3 new", "channel", "Order watch"));
        Intent start = shadowOf(a.getApplication()).getNextStartedService();
        var s = Robolectric.buildService(OrderWatchService.class, start).create().startCommand(0, 1);
        Notification n = shadowOf(s.get()).getLastForegroundNotification();
        // The foreground notification uses id 7302 on tf_order_watch_v1, whose name comes from the
        // channel argument; the 2 is the ongoing flag read back through shown.
        assertEquals("7302 tf_order_watch_v1 Open 3 new 2 .MainActivity Order watch", shadowOf(s.get()).getLastForegroundNotificationId()
                + " " + shown(n, FLAG_ONGOING_EVENT) + " " + nm.getNotificationChannel("tf_order_watch_v1").getName());
        // While started, the service holds a wake lock and sets its static running flag.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld() && OrderWatchService.running);
        // A second watch-on while the service is running answers true but starts no further
        // service.
        assertEquals("true true", ((Map<?, ?>) call("status")).get("watching") + " " + call("watch", "on", true));
        assertNull(shadowOf(a.getApplication()).getNextStartedService());
        // A repeated start command keeps the lock already held instead of taking a new one.
        s.startCommand(0, 2);
        assertSame(lock, ShadowPowerManager.getLatestWakeLock());
        assertEquals(true, call("watch", "on", false));
        assertEquals(start.getComponent(), shadowOf(a.getApplication()).getNextStoppedService().getComponent());
        // Destroying the service releases the lock and clears running.
        s.destroy();
        assertFalse(lock.isHeld() || OrderWatchService.running);
    }
}
