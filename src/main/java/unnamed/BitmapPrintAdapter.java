/*
 * Print adapter for one bitmap: onLayout answers a one-page document named after the job;
 * onWrite writes a PDF whose page is paperMm wide and as tall as the bitmap scaled to that
 * width, the bitmap filling it as a 1-bit grey image (dark pixels black). The PDF is written
 * here directly (catalog, page, deflated image, drawing stream, cross-reference table), so it
 * needs no native PDF library. The plugin is not kept: the job needs nothing more from it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.DeflaterOutputStream;

public final class BitmapPrintAdapter extends PrintDocumentAdapter {
    public PrintAttributes attributes;
    public final int paperMm;
    public final Bitmap bitmap;
    public final String jobName;

    public BitmapPrintAdapter(PrintAttributes attributes, int paperMm, Bitmap bitmap, String jobName, PrintPlugin plugin) {
        this.attributes = attributes;
        this.paperMm = paperMm;
        this.bitmap = bitmap;
        this.jobName = jobName;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
            LayoutResultCallback callback, Bundle extras) {
        if (cancel != null && cancel.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        boolean changed = !newAttributes.equals(this.attributes);
        this.attributes = newAttributes;
        callback.onLayoutFinished(new PrintDocumentInfo.Builder(this.jobName + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).setPageCount(1).build(), changed);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel,
            WriteResultCallback callback) {
        if (cancel != null && cancel.isCanceled()) {
            callback.onWriteCancelled();
            return;
        }
        try {
            // The spooler owns the descriptor, so the stream is flushed, not closed.
            FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
            out.write(pdf());
            out.flush();
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException | RuntimeException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }

    private byte[] pdf() throws IOException {
        int width = this.bitmap.getWidth();
        int height = this.bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        int[] pixels = new int[width * height];
        this.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // In DeviceGray a set bit is white, so every row starts white and dark pixels clear theirs.
        byte[] rows = new byte[rowBytes * height];
        java.util.Arrays.fill(rows, (byte) -1);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = pixels[y * width + x];
                if (Color.alpha(c) >= 128 && Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000) {
                    rows[y * rowBytes + x / 8] &= (byte) ~(128 >> (x % 8));
                }
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(packed)) {
            deflater.write(rows);
        }
        float pageWidth = this.paperMm * 72f / 25.4f;
        float pageHeight = pageWidth * height / width;
        String size = String.format(Locale.US, "%.2f 0 0 %.2f 0 0", pageWidth, pageHeight);
        byte[] draw = ("q " + size + " cm /Im0 Do Q\n").getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        put(pdf, "%PDF-1.4\n");
        object(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>", null);
        object(pdf, offsets, "<< /Type /Pages /Kids [3 0 R] /Count 1 >>", null);
        object(pdf, offsets, String.format(Locale.US, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 %.2f %.2f]"
                + " /Resources << /XObject << /Im0 4 0 R >> >> /Contents 5 0 R >>", pageWidth, pageHeight), null);
        object(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                + " /ColorSpace /DeviceGray /BitsPerComponent 1 /Filter /FlateDecode", packed.toByteArray());
        object(pdf, offsets, "<<", draw);
        int xref = pdf.size();
        put(pdf, "xref\n0 6\n0000000000 65535 f \n");
        for (int offset : offsets) {
            put(pdf, String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        put(pdf, "trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return pdf.toByteArray();
    }

    /** Writes the next numbered object; with a stream, dict is left open for its /Length. */
    private static void object(ByteArrayOutputStream pdf, List<Integer> offsets, String dict, byte[] stream) {
        offsets.add(pdf.size());
        put(pdf, offsets.size() + " 0 obj\n" + dict);
        if (stream != null) {
            put(pdf, " /Length " + stream.length + " >>\nstream\n");
            pdf.write(stream, 0, stream.length);
            put(pdf, "\nendstream");
        }
        put(pdf, "\nendobj\n");
    }

    private static void put(ByteArrayOutputStream pdf, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        pdf.write(bytes, 0, bytes.length);
    }
}
