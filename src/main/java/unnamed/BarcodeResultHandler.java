/*
 * Releases a scanned frame, then sends any barcodes found to Dart on the scanner event channel
 * as {name: barcode, data: [{rawValue, format}]}.
 */
package unnamed;

import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Turns one frame's scan result into a Dart event after first releasing the frame. The released
 * flag is shared with the other outcome handlers, so whichever runs first closes the frame and its
 * inverted bitmap.
 */
public final class BarcodeResultHandler {
    private final BarcodeScannerController controller;
    private final AnalysisImage frame;
    private final AtomicBoolean released;
    private final ObjectHolder invertedBitmap;

    public BarcodeResultHandler(BarcodeScannerController controller, AnalysisImage frame, InputImage inputImage, AtomicBoolean released, ObjectHolder invertedBitmap) {
        this.controller = controller;
        this.frame = frame;
        this.released = released;
        this.invertedBitmap = invertedBitmap;
    }

    /**
     * value must be a List of ZXing Result objects; releasing comes before the casts, so a bad
     * value still leaves the frame closed.
     */
    public void handle(Object value) {
        BarcodeScannerController.releaseFrame(released, invertedBitmap, frame);
        ArrayList<Object> barcodes = new ArrayList<>();
        for (Object item : (List) value) {
            Result barcode = (Result) item;
            HashMap<String, Object> map = new HashMap<>();
            map.put("rawValue", barcode.getText());
            // The format is the enum constant's name, for example QR_CODE.
            map.put("format", barcode.getBarcodeFormat().name());
            barcodes.add(map);
        }
        // An empty list posts nothing, so Dart only hears of frames with at least one barcode.
        if (!barcodes.isEmpty()) {
            HashMap<String, Object> event = new HashMap<>();
            event.put("name", "barcode");
            event.put("data", barcodes);
            controller.events.postMapToMainThread(event);
        }
    }
}
