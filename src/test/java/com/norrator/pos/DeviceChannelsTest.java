/*
 * Tests the device, tone, files and print channels of a started MainActivity by calling them as
 * Dart would. call targets norrator/ plus the channel with alternating key-value arguments. fails
 * answers the code: message text of a call that errors, or null. next reports the next activity
 * started, unwrapped from a chooser. For printing, the test drives layout and write on the
 * document adapter that Spooler captured, then reads the PDF written to a file.
 */
package com.norrator.pos;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.print.*;
import java.io.*;
import java.util.zip.InflaterInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowToneGenerator;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceChannelsTest {
    /** Stands in for the print spooler, which Robolectric lacks; the test drives the adapter as it would. */
    @Implements(PrintManager.class)
    public static class Spooler {
        static String job;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            // Records the job name together with the id of the media size chosen for it.
            job = name + " " + attributes.getMediaSize().getId();
            adapter = documentAdapter;
            return null;
        }
    }

    final MainActivity a = Dart.start();
    /**
     * Only files directly in the cache's share folder are accepted by share and open; URI is the
     * content address this file gets.
     */
    final File bill = new File(a.getCacheDir(), "share/bill.pdf");
    static final String URI = "content://com.norrator.pos.share/share/bill.pdf";

    Object call(String channel, String method, Object... kv) {
        return Dart.call(a, "norrator/" + channel, method, AlertsTest.args(kv));
    }

    String fails(String channel, String method, Object... kv) {
        try {
            call(channel, method, kv);
            return null;
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
    }

    /** The next activity started (a chooser's target): action, data, type, package, flags and extras. */
    String next() {
        Intent i = shadowOf(a).getNextStartedActivity();
        // A chooser wraps the real intent in EXTRA_INTENT, and that inner intent is what gets
        // reported.
        if (i != null && i.hasExtra(Intent.EXTRA_INTENT)) i = i.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        // substring(22) strips the android.intent.action. prefix, leaving SEND, VIEW or DIAL.
        return i == null ? null : i.getAction().substring(22) + " " + i.getData() + " " + i.getType() + " " + i.getPackage() + " " + i.getFlags() + " " + i.getExtras();
    }

    @Test
    public void stableIdAndTones() {
        // stableId answers the secure android_id setting exactly as stored.
        android.provider.Settings.Secure.putString(a.getContentResolver(), "android_id", "5f3a9c07");
        assertEquals("5f3a9c07", call("device", "stableId"));
        // Each named tone, and a missing one, answers null; the four played tones show that the
        // missing tone plays like chime.
        for (String tone : new String[]{"error", "warning", "chime", null}) assertNull(call("tone", "tone", "tone", tone));
        assertEquals("[21 PT0.4S, 28 PT0.3S, 24 PT0.12S, 24 PT0.12S]", ShadowToneGenerator.getPlayedTones().stream()
                .map(t -> t.type() + " " + t.duration()).toList().toString());
        TonePlayer p = new TonePlayer();
        // A second channel bound to a fresh TonePlayer, so that its generator and volume can be
        // watched from here.
        new NamedChannel(a.engine, "norrator/t", 1).b(new MultiplexCallback(18, p));
        String seen = "";
        for (Object volume : new Object[]{null, 60, 0, 150}) {
            Object before = p.generator;
            call("t", "tone", "volume", volume);
            // + marks a rebuilt generator and = marks a kept one.
            seen += p.volume + (before == p.generator ? "= " : "+ ");
        }
        // Trace: no volume gives 60 and a first generator; 60 again keeps it; 0 becomes 1 and 150
        // becomes 100, each with a rebuild. So the volume is held within 1 to 100 with 60 as the
        // default, and the generator is rebuilt only when that value changes.
        assertEquals("60+ 60= 1+ 100+ ", seen);
    }

    @Test
    public void shareAndOpenOnlyFromTheShareFolder() throws Exception {
        new File(bill.getParent(), "sub").mkdirs();
        // Creates bill.pdf in the share folder, in its sub folder and in its parent, so only the
        // folder check can refuse the last two.
        for (String dir : new String[]{"", "/sub", "/.."}) new File(bill.getParent() + dir, "bill.pdf").createNewFile();
        assertEquals(true, call("files", "shareFile", "path", bill.getPath(), "text", "Hi", "package", "com.whatsapp", "jid", "49@s"));
        // With a package, the intent targets that package and carries both the text and the jid.
        assertEquals("SEND null application/pdf com.whatsapp 268435457 Bundle[{jid=49@s, android.intent.extra.TEXT=Hi, android.intent.extra.STREAM=" + URI + "}]", next());
        assertEquals(true, call("files", "shareFile", "path", bill.getPath(), "jid", "49@s"));
        // With no package and no text, the jid is dropped too, only the stream goes, and the flags
        // differ.
        assertEquals("SEND null application/pdf null 1 Bundle[{android.intent.extra.STREAM=" + URI + "}]", next());
        // A path leaving the folder, one inside a subfolder and a missing file are all refused.
        for (String path : new String[]{"/../bill.pdf", "/sub/bill.pdf", "/no.pdf"}) {
            assertEquals(false, call("files", "shareFile", "path", bill.getParent() + path));
        }
        // A given uri opens as it is, typed application/pdf by default; without a uri, the path's
        // share URI opens with the mime given.
        assertEquals(true, call("files", "openDocument", "uri", "content://x/y", "path", bill.getPath()));
        assertEquals("VIEW content://x/y application/pdf null 268435457 null", next());
        assertEquals(true, call("files", "openDocument", "path", bill.getPath(), "mime", "text/plain"));
        assertEquals("VIEW " + URI + " text/plain null 268435457 null", next());
        // A path outside the share folder answers false and starts nothing.
        assertEquals(false, call("files", "openDocument", "path", "/x.pdf"));
        assertNull(next());
    }

    @Test
    public void linksDialSaveAndClock() throws Exception {
        // openUrl takes only https and dial only tel:, and both refusals start nothing.
        assertEquals(false, call("files", "openUrl", "url", "http://example.com"));
        assertEquals(false, call("files", "dial", "url", "https://example.com"));
        assertNull(next());
        assertEquals(true, call("files", "openUrl", "url", "https://example.com/menu"));
        // Links use flag 268435456, without the extra bit that share and open set.
        assertEquals("VIEW https://example.com/menu null null 268435456 null", next());
        assertEquals(true, call("files", "dial", "url", "tel:+4930123"));
        assertEquals("DIAL tel:+4930123 null null 268435456 null", next());
        assertEquals(android.os.SystemClock.elapsedRealtime(), call("files", "elapsedRealtime"));
        File source = new File(a.getCacheDir(), "r.pdf");
        java.nio.file.Files.write(source.toPath(), new byte[]{37, 80});
        // saveDocument copies the file's bytes into a new MediaStore entry with the given name and
        // answers that entry's URI as a string.
        String saved = (String) call("files", "saveDocument", "path", source.getPath(), "name", "receipt.pdf");
        assertArrayEquals(new byte[]{37, 80}, a.getContentResolver().openInputStream(android.net.Uri.parse(saved)).readAllBytes());
        // The entry is inserted as pending, typed as a PDF, under Download/OrderDesk.
        assertEquals("_display_name=receipt.pdf mime_type=application/pdf is_pending=1 relative_path=Download/OrderDesk",
                shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues().toString());
        // A missing source file fails with code save_failed.
        assertEquals("save_failed: No file at /x.pdf", fails("files", "saveDocument", "path", "/x.pdf"));
    }

    @Test
    @Config(shadows = Spooler.class)
    public void printImageWritesOnePdfPageAtPaperWidth() throws Exception {
        String[] got = new String[1];
        // A 16 by 2 image at one bit per pixel, so two bytes per row, on 58 mm paper for job Bill
        // 12; printImage answers null.
        assertNull(call("print", "printImage", "width", 16, "height", 2, "bits", new byte[]{-128, 0, 0, 1}, "paper_mm", 58, "job", "Bill 12"));
        // The job keeps the name given and is sent with ISO_A4 media.
        assertEquals("Bill 12 ISO_A4", Spooler.job);
        Spooler.adapter.onLayout(null, new PrintAttributes.Builder().build(), null, new PrintDocumentAdapter.LayoutResultCallback() {
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                got[0] = info.getName() + " " + info.getPageCount() + " " + changed;
            }
        }, null);
        // Layout reports one page, with the job name plus .pdf as the document name.
        assertEquals("Bill 12.pdf 1 true", got[0]);
        File out = new File(a.getCacheDir(), "job.pdf");
        var fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        Spooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, null, new PrintDocumentAdapter.WriteResultCallback() {
            public void onWriteFinished(PageRange[] pages) {
                got[0] = pages[0].toString();
            }
        });
        fd.close();
        assertEquals(PageRange.ALL_PAGES.toString(), got[0]);
        String pdf = new String(java.nio.file.Files.readAllBytes(out.toPath()), ISO_8859_1);
        // 164.41 points is 58 mm at 72 points per inch, and 20.55 is that width scaled by the
        // image's 2:16 aspect; the image is drawn over the whole page.
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.endsWith("%%EOF\n") && pdf.contains("/MediaBox [0 0 164.41 20.55]")
                && pdf.contains("q 164.41 0 0 20.55 0 0 cm /Im0 Do Q"));
        // Skips the stream keyword and its newline, 7 characters, to reach the deflated data of
        // the 16 by 2 image.
        int image = pdf.indexOf("stream\n", pdf.indexOf("/Width 16 /Height 2")) + 7;
        byte[] rows = new InflaterInputStream(new ByteArrayInputStream(pdf.substring(image).getBytes(ISO_8859_1))).readNBytes(5);
        // Asking for 5 bytes yields 4, two rows of two bytes, stored inverted: 0x80 becomes 127, 0
        // becomes -1 and 1 becomes -2.
        assertArrayEquals(new byte[]{127, -1, -1, -2}, rows);
        Spooler.job = null;
        // A width of 0, and 3 bytes of bits where a 16 by 2 image needs 4, fail as bad_image; a
        // width sent as text fails as print_failed.
        for (Object[] kv : new Object[][]{{"width", 0, "height", 2}, {"width", 16, "height", 2, "bits", new byte[3]}, {"width", "16"}}) {
            assertTrue(fails("print", "printImage", kv).startsWith(kv[1] instanceof String ? "print_failed: " : "bad_image: "));
        }
        // None of the failed calls reaches the spooler.
        assertNull(Spooler.job);
        // A width of 12 still takes two bytes per row, and the second row's second byte, 16, sets
        // its fourth bit from the left: pixel 11 of row 1, which the adapter's bitmap then holds
        // as -16777216.
        assertNull(call("print", "printImage", "width", 12, "height", 2, "bits", new byte[]{0, 0, 0, 16}));
        assertEquals(-16777216, ((BitmapPrintAdapter) Spooler.adapter).bitmap.getPixel(11, 1));
    }
}
