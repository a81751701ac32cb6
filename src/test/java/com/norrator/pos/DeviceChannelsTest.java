package com.norrator.pos;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceChannelsTest {
    final MainActivity a = Dart.start();
    final File bill = new File(a.getCacheDir(), "share/bill.pdf");

    Object call(String channel, String method, Object... kv) {
        return Dart.call(a, "norrator/" + channel, method, AlertsTest.args(kv));
    }

    String next() {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getAction() + " " + i.getDataString() + " " + i.getType() + " " + i.getPackage();
    }

    @Test
    public void stableIdAndTones() {
        android.provider.Settings.Secure.putString(a.getContentResolver(), "android_id", "5f3a9c07");
        assertEquals("5f3a9c07", call("device", "stableId"));
        for (String tone : new String[]{"error", "warning", "chime", null}) assertNull(call("tone", "tone", "tone", tone));
        assertEquals("[21 PT0.4S, 28 PT0.3S, 24 PT0.12S, 24 PT0.12S]", ShadowToneGenerator.getPlayedTones().stream()
                .map(t -> t.type() + " " + t.duration()).toList().toString());
        TonePlayer player = new TonePlayer();
        new eu(a.engine, "norrator/t", 1).b(new MultiplexCallback(18, player));
        call("t", "tone");
        Object first = player.generator;
        call("t", "tone", "volume", 60);
        assertSame(first, player.generator);
        call("t", "tone", "volume", 0);
        assertTrue(player.volume == 1 && first != player.generator);
        call("t", "tone", "volume", 150);
        assertEquals(100, player.volume);
    }

    @Test
    public void shareAndOpenOnlyFromTheShareFolder() throws Exception {
        new File(bill.getParent(), "sub").mkdirs();
        for (String dir : new String[]{"", "/sub", "/.."}) new File(bill.getParent() + dir, "bill.pdf").createNewFile();
        String uri = "content://com.norrator.pos.share/share/bill.pdf";
        assertEquals(true, call("files", "shareFile", "path", bill.getPath(), "text", "Hi", "package", "com.whatsapp", "jid", "49@s"));
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(ACTION_SEND + " com.whatsapp " + uri + " 1 Hi 49@s", sent.getAction() + " " + sent.getPackage() + " "
                + sent.getParcelableExtra(EXTRA_STREAM) + " " + (sent.getFlags() & FLAG_GRANT_READ_URI_PERMISSION) + " "
                + sent.getStringExtra(EXTRA_TEXT) + " " + sent.getStringExtra("jid"));
        assertEquals(true, call("files", "shareFile", "path", bill.getPath(), "jid", "49@s"));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(ACTION_CHOOSER, chooser.getAction());
        assertFalse(chooser.getParcelableExtra(EXTRA_INTENT, Intent.class).hasExtra("jid"));
        for (String path : new String[]{"/../bill.pdf", "/sub/bill.pdf", "/no.pdf"}) {
            assertEquals(false, call("files", "shareFile", "path", bill.getParent() + path));
        }
        assertEquals(true, call("files", "openDocument", "uri", "content://x/y", "path", bill.getPath()));
        assertEquals(ACTION_VIEW + " content://x/y application/pdf null", next());
        assertEquals(true, call("files", "openDocument", "path", bill.getPath(), "mime", "text/plain"));
        assertEquals(ACTION_VIEW + " " + uri + " text/plain null", next());
        assertEquals(false, call("files", "openDocument", "path", "/x.pdf"));
        assertNull(next());
    }

    @Test
    public void linksDialSaveAndClock() throws Exception {
        assertEquals(false, call("files", "openUrl", "url", "http://example.com"));
        assertEquals(false, call("files", "dial", "url", "https://example.com"));
        assertNull(next());
        assertEquals(true, call("files", "openUrl", "url", "https://example.com/menu"));
        assertEquals(ACTION_VIEW + " https://example.com/menu null null", next());
        assertEquals(true, call("files", "dial", "url", "tel:+4930123"));
        assertEquals(ACTION_DIAL + " tel:+4930123 null null", next());
        assertEquals(android.os.SystemClock.elapsedRealtime(), call("files", "elapsedRealtime"));
        File source = new File(a.getCacheDir(), "r.pdf");
        java.nio.file.Files.write(source.toPath(), new byte[]{37, 80});
        String saved = (String) call("files", "saveDocument", "path", source.getPath(), "name", "receipt.pdf");
        assertArrayEquals(new byte[]{37, 80}, a.getContentResolver().openInputStream(android.net.Uri.parse(saved)).readAllBytes());
        assertEquals("_display_name=receipt.pdf mime_type=application/pdf is_pending=1 relative_path=Download/OrderDesk",
                shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues().toString());
        try {
            call("files", "saveDocument", "path", "/x.pdf");
            fail();
        } catch (IllegalStateException e) {
            assertEquals("save_failed: No file at /x.pdf", e.getMessage());
        }
    }
}
