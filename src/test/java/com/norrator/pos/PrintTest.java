package com.norrator.pos;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import android.os.ParcelFileDescriptor;
import android.print.*;
import java.io.*;
import java.util.zip.InflaterInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;

/** Robolectric has no print spooler: Spooler takes the job as the system would, and the test drives the adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintTest.Spooler.class)
public class PrintTest {
    @Implements(PrintManager.class)
    public static class Spooler {
        static String job;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            job = name + " " + attributes.getMediaSize().getId();
            adapter = documentAdapter;
            return null;
        }
    }

    final MainActivity a = Dart.start();
    final String[] got = new String[1];

    Object print(Object... kv) {
        return Dart.call(a, "norrator/print", "printImage", AlertsTest.args(kv));
    }

    @Test
    public void printImageWritesOnePdfPageAtPaperWidth() throws Exception {
        assertNull(print("width", 16, "height", 2, "bits", new byte[]{-128, 0, 0, 1}, "paper_mm", 58, "job", "Bill 12"));
        assertEquals("Bill 12 ISO_A4", Spooler.job);
        Spooler.adapter.onLayout(null, new PrintAttributes.Builder().build(), null, new PrintDocumentAdapter.LayoutResultCallback() {
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                got[0] = info.getName() + " " + info.getPageCount() + " " + changed;
            }
        }, null);
        assertEquals("Bill 12.pdf 1 true", got[0]);
        File out = new File(a.getCacheDir(), "job.pdf");
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
        Spooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, null, new PrintDocumentAdapter.WriteResultCallback() {
            public void onWriteFinished(PageRange[] pages) {
                got[0] = pages[0].toString();
            }
        });
        fd.close();
        assertEquals(PageRange.ALL_PAGES.toString(), got[0]);
        String pdf = new String(java.nio.file.Files.readAllBytes(out.toPath()), ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.endsWith("%%EOF\n") && pdf.contains("/MediaBox [0 0 164.41 20.55]")
                && pdf.contains("q 164.41 0 0 20.55 0 0 cm /Im0 Do Q"));
        int image = pdf.indexOf("stream\n", pdf.indexOf("/Width 16 /Height 2")) + 7;
        byte[] rows = new InflaterInputStream(new ByteArrayInputStream(pdf.substring(image).getBytes(ISO_8859_1))).readNBytes(5);
        assertArrayEquals(new byte[]{127, -1, -1, -2}, rows);
        Spooler.job = null;
        for (Object[] kv : new Object[][]{{"width", 0, "height", 2}, {"width", 16, "height", 2, "bits", new byte[3]}, {"width", "16"}}) {
            try {
                print(kv);
                fail();
            } catch (IllegalStateException e) {
                assertTrue(e.getMessage(), e.getMessage().startsWith(kv[1] instanceof String ? "print_failed: " : "bad_image: "));
            }
        }
        assertNull(Spooler.job);
    }
}
