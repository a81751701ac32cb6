/*
 * A barcode scanner's state: where errors and results go, speed and throttle, inversion, how a
 * media image becomes scanner input (imageConverter), the scanner and the camera (cleared on stop).
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeScannerController {
    public final ErrorSink errorSink;
    public final PluginRouter events;
    public final DetectionSpeed detectionSpeed;
    public final long throttleDelayMs;
    public final boolean invertImage;
    public final ImageConverter imageConverter;
    public volatile boolean throttled;
    public volatile BarcodeScanner scanner;
    public volatile CameraHandle camera;

    public BarcodeScannerController(ErrorSink errorSink, PluginRouter events, DetectionSpeed detectionSpeed, long throttleDelayMs, boolean invertImage, ImageConverter imageConverter, BarcodeScanner scanner, CameraHandle camera) {
        this.errorSink = errorSink;
        this.events = events;
        this.detectionSpeed = detectionSpeed;
        this.throttleDelayMs = throttleDelayMs;
        this.invertImage = invertImage;
        this.imageConverter = imageConverter;
        this.scanner = scanner;
        this.camera = camera;
    }

    /** Every outcome of a scan calls this; only the first call closes the frame and bitmap. */
    public static void releaseFrame(AtomicBoolean released, ObjectHolder invertedBitmap, AnalysisImage frame) {
        if (released.compareAndSet(false, true)) {
            frame.close();
            if (invertedBitmap.value != null) {
                ((Bitmap) invertedBitmap.value).recycle();
            }
        }
    }

    public interface ImageConverter {
        Object convert(Image image, int rotationDegrees);
    }
}
