/*
 * Feeds synthetic greyscale QR frames into the scanner's test camera and reads back what reaches
 * Dart on the scanner event channel. Each test first listens on that channel so an event sink
 * exists, then starts the scanner with a detection speed, a 500 ms delay and an invert flag. After
 * each frame the main looper is drained so work posted there runs before the asserts. Checks cover
 * decoding, inverted codes, throttling at NORMAL speed, that fed frames get closed exactly once,
 * error events for bad frames, and zoom and stop behaviour.
 */
package com.norrator.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CallData;
import unnamed.CameraFeed;
import unnamed.CameraFrame;
import unnamed.DetectionSpeed;
import unnamed.ValuePair;
import unnamed.MethodCodecs;

/** Barcode scanning: camera frames of our own through the analyzer to Dart's event sink. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    private static final String EVENTS = "dev.steenbakker.mobile_scanner/scanner/event";
    private MainActivity app;

    private void start(DetectionSpeed speed, boolean invert) {
        app = Dart.start();
        // Listening comes before start so that any event the scanner emits already has a sink.
        app.engine.fromDart(EVENTS, MethodCodecs.STANDARD.encodeCall(new CallData("listen", null)));
        app.scanner.start(speed, 500, invert);
    }

    /**
     * Renders the text into a 120x120 module matrix and then one byte per pixel: a set module
     * becomes 0 (dark) and an unset one 255, and inverted flips this through the != test, so a set
     * module with inverted true becomes 255.
     */
    private static CameraFrame qr(String text, boolean inverted) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 120, 120);
        byte[] grey = new byte[120 * 120];
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                grey[y * 120 + x] = (byte) (code.get(x, y) != inverted ? 0 : 255);
            }
        }
        return new CameraFrame(120, 120, grey);
    }

    private CameraFrame feed(CameraFrame frame) {
        ((CameraFeed) app.scanner.controller.camera).feed(frame);
        // Draining the main looper lets results posted by the analyzer reach the engine before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return frame;
    }

    private List<Map<?, ?>> events() {
        List<Map<?, ?>> events = new ArrayList<>();
        for (ValuePair message : app.engine.toDart) {
            if (EVENTS.equals(message.first)) {
                // Event payloads are decoded with decodeResult, since they arrive as success
                // envelopes of the standard codec.
                events.add((Map<?, ?>) MethodCodecs.STANDARD.decodeResult((java.nio.ByteBuffer) message.second));
            }
        }
        return events;
    }

    /**
     * Asserts that event index is a barcode event whose first detected code is a QR code, then
     * returns that code's raw text.
     */
    private String barcode(int index) {
        Map<?, ?> event = events().get(index);
        assertEquals("barcode", event.get("name"));
        Map<?, ?> code = (Map<?, ?>) ((List<?>) event.get("data")).get(0);
        assertEquals("QR_CODE", code.get("format"));
        return (String) code.get("rawValue");
    }

    @Test
    public void qrCodeFrameReachesEventChannel() throws Exception {
        start(DetectionSpeed.UNRESTRICTED, false);
        CameraFrame frame = feed(qr("table 7 / order 42", false));
        assertEquals(1, events().size());
        assertEquals("table 7 / order 42", barcode(0));
        // The analyzer must release the frame after a successful scan, exactly once.
        assertEquals(1, frame.closes);
    }

    @Test
    public void invertedCodeIsReadWithInvertOn() throws Exception {
        start(DetectionSpeed.UNRESTRICTED, true);
        CameraFrame frame = feed(qr("light on dark", true));
        assertEquals("light on dark", barcode(0));
        assertEquals(1, frame.closes);
    }

    @Test
    public void normalSpeedDropsFramesUntilThrottleDelayPasses() throws Exception {
        start(DetectionSpeed.NORMAL, false);
        feed(qr("first", false));
        // Fed right after the first frame, this one falls inside the 500 ms window: it is closed
        // without being scanned and adds no event.
        CameraFrame dropped = feed(qr("dropped", false));
        assertEquals(1, dropped.closes);
        assertEquals(1, events().size());
        // Advancing the clock by the full delay given at start reopens scanning for the next
        // frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        feed(qr("again", false));
        assertEquals(2, events().size());
        assertEquals("again", barcode(1));
    }

    @Test
    public void frameWithoutMediaImageIsClosedUnscanned() {
        start(DetectionSpeed.UNRESTRICTED, false);
        // A frame with no pixel data is closed without producing either a barcode or an error
        // event.
        CameraFrame frame = feed(new CameraFrame(120, 120, null));
        assertEquals(1, frame.closes);
        assertTrue(events().isEmpty());
    }

    @Test
    public void failingScanReleasesFrameAndReportsMessage() {
        start(DetectionSpeed.UNRESTRICTED, false);
        // A 16x16 frame is below the scanner's minimum size, so the scan fails; the frame is still
        // closed and the failure message travels as a single "error" event.
        CameraFrame frame = feed(new CameraFrame(16, 16, new byte[256]));
        assertEquals(1, frame.closes);
        assertEquals(1, events().size());
        assertEquals("error", events().get(0).get("name"));
        assertEquals("InputImage width and height should be at least 32!", events().get(0).get("data"));
    }

    @Test
    public void zoomNeedsCameraAndStopClosesScanner() {
        // Before start there is no camera, so zooming is refused.
        assertFalse(Dart.start().scanner.setZoom(2f));
        start(DetectionSpeed.UNRESTRICTED, false);
        CameraFeed camera = (CameraFeed) app.scanner.controller.camera;
        BarcodeScanner scanner = app.scanner.controller.scanner;
        assertTrue(app.scanner.setZoom(2.5f));
        assertEquals(2.5f, camera.zoomRatio, 0f);
        app.scanner.stop();
        // Stop does not close the scanner right away; the close is posted to the main looper and
        // only runs when it is idled.
        assertFalse(scanner.closed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.closed);
        // After stop, zoom is refused again and the camera keeps its last ratio.
        assertFalse(app.scanner.setZoom(3f));
        assertEquals(2.5f, camera.zoomRatio, 0f);
    }
}
