/*
 * Converts a frame's YUV_420_888 media image into an ARGB bitmap (BT.601 full range).
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Walks the values first, first + step, and so on up to last: nextValue holds the value to hand
 * out next, and hasMore turns false only once last itself has been returned, so a later nextInt
 * throws.
 */
public final class ImageBitmaps {
    public static Bitmap toBitmap(AnalysisImage frame) {
        Image image = frame.source.getImage();
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int yRow = planes[0].getRowStride();
        int cRow = planes[1].getRowStride();
        int cPixel = planes[1].getPixelStride();
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Chroma is subsampled by two in both directions, so pixel (row 3, col 5) reads
                // chroma at 1 * cRow + 2 * cPixel. The V plane is indexed with the U plane's
                // strides.
                int chroma = (row / 2) * cRow + (col / 2) * cPixel;
                // Each pixel's luma is paired with the chroma sample shared by its 2x2 block and
                // converted to RGB. The result is packed as an opaque ARGB int in row-major order,
                // and clamp rounds each channel into 0..255.
                float luma = y.get(row * yRow + col) & 0xFF;
                float cb = (u.get(chroma) & 0xFF) - 128;
                float cr = (v.get(chroma) & 0xFF) - 128;
                pixels[row * width + col] = 0xFF000000 | clamp(luma + 1.402f * cr) << 16
                        | clamp(luma - 0.344f * cb - 0.714f * cr) << 8 | clamp(luma + 1.772f * cb);
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
