/*
 * Stand-in for ML Kit's barcode scanner (runs only on a phone): process decodes every code in
 * the input with ZXing into a completed task of ZXing results; as in ML Kit, a closed scanner or
 * input under 32 pixels a side fails the task.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.PendingTask;
import unnamed.PendingTaskImpl;

public final class BarcodeScanner {
    public volatile boolean closed;

    public PendingTask process(InputImage input) {
        PendingTaskImpl task = new PendingTaskImpl();
        // Decoding runs on the calling thread and settles the task before process returns, whereas
        // ML Kit detects on a background executor and completes the task later.
        try {
            task.setResult(decode(input));
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }

    public void close() {
        closed = true;
    }

    private Object decode(InputImage input) {
        if (closed) {
            throw new IllegalStateException("This detector is already closed!");
        }
        Bitmap bitmap = input.bitmap;
        Image image = input.mediaImage;
        int width = bitmap != null ? bitmap.getWidth() : image.getWidth();
        int height = bitmap != null ? bitmap.getHeight() : image.getHeight();
        if (width < 32 || height < 32) {
            throw new IllegalArgumentException("InputImage width and height should be at least 32!");
        }
        LuminanceSource source;
        if (bitmap != null) {
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            source = new RGBLuminanceSource(width, height, pixels);
        } else {
            Image.Plane luma = image.getPlanes()[0];
            ByteBuffer buffer = luma.getBuffer().duplicate();
            byte[] bytes = new byte[buffer.rewind().remaining()];
            buffer.get(bytes);
            int stride = luma.getRowStride();
            source = new PlanarYUVLuminanceSource(bytes, stride, bytes.length / stride, 0, 0, width, height, false);
        }
        try {
            return new ArrayList<>(Arrays.asList(new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)))));
        } catch (NotFoundException e) {
            return new ArrayList<>();
        }
    }
}
