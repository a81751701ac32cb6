/*
 * The barcode scanner plugin (Dart calls start, stop and setZoom). start binds the camera's
 * preview to a Flutter texture and its analyzer to a new controller; barcodes and errors go to
 * Dart as maps on the scanner event channel. stop unbinds the camera and closes the scanner once
 * the camera is done with its last frame. Until start the controller has no camera.
 */
package unnamed;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import io.flutter.view.TextureRegistry;

import java.util.HashMap;

public final class ScannerHandler implements ErrorSink {
    public final PluginRouter events;
    private final TextureRegistry textures;
    public BarcodeScannerController controller;
    private TextureRegistry.SurfaceProducer producer;

    public ScannerHandler(BinaryMessenger messenger, TextureRegistry textures) {
        this.events = new PluginRouter(messenger);
        this.textures = textures;
        this.controller = new BarcodeScannerController(this, events, DetectionSpeed.NORMAL, 0, false, InputImage::fromMediaImage, null, null);
    }

    public void start(DetectionSpeed speed, long throttleDelayMs, boolean invertImage) {
        stop();
        CameraFeed camera = new CameraFeed();
        BarcodeScannerController c = new BarcodeScannerController(this, events, speed, throttleDelayMs, invertImage,
                InputImage::fromMediaImage, new BarcodeScanner(), camera);
        controller = c;
        producer = textures.createSurfaceProducer();
        camera.bind(new MultiplexCallback(c, producer), new MultiplexCallback(5, new MultiplexCallback(8, c)));
    }

    public void stop() {
        BarcodeScannerController c = controller;
        if (c == null || c.camera == null) {
            return;
        }
        CameraFeed camera = (CameraFeed) c.camera;
        BarcodeScanner scanner = c.scanner;
        c.camera = null;
        c.scanner = null;
        camera.unbind().addCompleteListener(TaskThreads.MAIN_THREAD, new MultiplexCallback(14, scanner));
        producer.release();
    }

    public boolean setZoom(float ratio) {
        return new MultiplexCallback(9, this).setZoom(ratio);
    }

    @Override
    public void onError(String message) {
        HashMap<String, Object> event = new HashMap<>();
        event.put("name", "error");
        event.put("data", message);
        events.postMapToMainThread(event);
    }
}
