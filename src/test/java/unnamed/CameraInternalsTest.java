/*
 * Unit checks of camera internals: which captured images a ring buffer and a queued reader keep or
 * close, shutdown of the camera system and release of its cameras, futures tied to jobs, opening a
 * camera through the system CameraManager, zoom request building, fan-out of session callbacks,
 * ClosingInfo value semantics, and logging of processor errors.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.camera2.*;
import android.util.Range;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CameraInternalsTest {
    /**
     * Fake image whose capture result has the given focus and white-balance states with exposure
     * converged; it only records whether it was closed.
     */
    static final class Img implements CameraImage {
        final FrameInfo info; boolean closed;
        Img(FocusState af, WhiteBalanceState awb) { info = new CaptureFrameInfo(new CaptureResultData(af, ExposureState.CONVERGED, awb), 0); }
        public FrameInfo getImageInfo() { return info; }
        public void close() { closed = true; }
    }
    static Img ok() { return new Img(FocusState.LOCKED_FOCUSED, WhiteBalanceState.CONVERGED); }
    /**
     * Serves images from the queue in order; a RuntimeException entry is thrown instead, to model
     * a failed acquire.
     */
    static ImageReaderSource reader(Deque<Object> q) {
        return new ImageReaderSource() {
            public CameraImage acquireLatestImage() { Object o = q.poll(); if (o instanceof RuntimeException) throw (RuntimeException) o; return (CameraImage) o; }
            public CameraImage acquireNextImage() { return acquireLatestImage(); }
        };
    }

    @Test public void ringBuffer() {
        CaptureController c = new CaptureController();
        Img[] s = {ok(), new Img(FocusState.PASSIVE_FOCUSED, WhiteBalanceState.CONVERGED), ok(), ok()};
        Img scanning = new Img(FocusState.SCANNING, WhiteBalanceState.CONVERGED), metering = new Img(FocusState.LOCKED_FOCUSED, WhiteBalanceState.METERING);
        // Seven events: s[0], a scanning-focus frame, s[1], s[2], a failed acquire, a metering
        // frame and s[3].
        Deque<Object> q = new ArrayDeque<>(Arrays.asList(s[0], scanning, s[1], s[2], new IllegalStateException(), metering, s[3]));
        MultiplexCallback cb = new MultiplexCallback(0, c);
        for (int i = 0; i < 7; i++) cb.onImageAvailable(reader(q));
        // Scanning and metering frames are closed without being kept; a passive focus frame is
        // accepted. With three slots, adding s[3] evicts and closes s[0], and the buffer lists
        // newest first.
        assertEquals(Arrays.asList(s[3], s[2], s[1]), new ArrayList<>(c.imageBuffer.images));
        assertTrue(scanning.closed && metering.closed && s[0].closed);
        assertFalse(s[1].closed || s[2].closed || s[3].closed);
        // The failed acquire is logged under tag CXCP and processing continues with the next
        // image.
        assertEquals("Failed to acquire latest image", ShadowLog.getLogsForTag("CXCP").get(0).msg);
    }

    @Test public void queuedReader() {
        QueuedImageReader r = new QueuedImageReader(2);
        Img[] s = {ok(), ok(), ok()};
        Deque<Object> q = new ArrayDeque<>(Arrays.asList(s));
        for (int i = 0; i < 3; i++) new MultiplexCallback(10, r).onImageAvailable(reader(q));
        // A queue of size 2 keeps the two newest of three images and closes the oldest, with
        // nothing left pending.
        assertEquals(Arrays.asList(s[1], s[2]), new ArrayList<>(r.images));
        assertTrue(r.pendingCount == 0 && s[0].closed);
    }

    /**
     * Uses direct executors so shutdown work runs on the calling thread.
     */
    static CameraSystem system() { return new CameraSystem(RuntimeEnvironment.getApplication(), DirectExecutors.get()); }

    @Test public void shutdownNoCameras() {
        CameraSystem sys = system();
        ExecutorService ex = (ExecutorService) sys.scheduler.h.getValue();
        // With no cameras, shutdown (kind 9) completes at once, shuts the scheduler down and never
        // creates the lazy rotation provider.
        assertTrue(FutureAdapters.getFuture(new MultiplexCallback(9, sys)).isDone() && ex.isShutdown() && !sys.rotationProvider.isInitialized());
    }

    @Test public void shutdownReleases() {
        CameraSystem sys = system();
        RotationProvider rp = (RotationProvider) sys.rotationProvider.getValue();
        rp.rotation = 1; rp.listeners.add(x -> {});
        List<FutureCompleter> rel = new ArrayList<>();
        CameraRegistry reg = sys.cameraRegistry;
        // Each camera's release future stays pending until its completer, saved in rel, is set.
        for (String id : "0,1".split(",")) reg.cameras.put(id, () -> FutureAdapters.getFuture(c -> { rel.add(c); return "release"; }));
        Set<CameraUnit> cams = new HashSet<>(reg.cameras.values());
        FutureResult f = FutureAdapters.getFuture(new MultiplexCallback(9, sys));
        FutureResult deinit = reg.deinitFuture;
        assertEquals(cams, reg.releasingCameras);
        // Shutdown moves the cameras into the releasing set, empties the registry, starts deinit
        // and resets rotation to -1 with no listeners left.
        assertTrue(reg.cameras.isEmpty() && reg.deinitCompleter != null && rp.rotation == -1 && rp.listeners.isEmpty());
        reg.cameras.put("2", () -> FutureAdapters.getFuture(c -> { rel.add(c); return null; }));
        FutureResult f2 = FutureAdapters.getFuture(new MultiplexCallback(9, sys));
        // A second shutdown during deinit reuses the same deinit future and adds the camera
        // registered in between.
        assertSame(deinit, reg.deinitFuture);
        rel.get(0).set(null); rel.get(1).set(null);
        // Finishing two of three releases is not enough; both shutdown futures wait for the late
        // camera too.
        assertFalse(f.isDone() || f2.isDone());
        rel.get(2).set(null);
        assertTrue(f.isDone() && f2.isDone() && deinit.isDone() && reg.deinitFuture == null && reg.releasingCameras.isEmpty());
    }

    @Test public void jobFuture() {
        CoroutineJob ok = new CoroutineJob(), cancel = new CoroutineJob();
        FutureResult f = FutureAdapters.getFuture(new MultiplexCallback(0, ok)), c = FutureAdapters.getFuture(new MultiplexCallback(0, cancel));
        assertFalse(f.isDone());
        ok.complete(null);
        cancel.complete(new CancellationException());
        // A job completing normally finishes its future; completing with a CancellationException
        // cancels it.
        assertTrue(f.isDone() && !f.isCancelled() && c.isCancelled());
    }

    @Test public void openCamera() throws Exception {
        var ctx = RuntimeEnvironment.getApplication();
        CameraManager m = ctx.getSystemService(CameraManager.class);
        // Robolectric's shadow camera service gets one camera with id "0".
        shadowOf(m).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        CameraThreads th = new CameraThreads();
        PluginRouter r = new PluginRouter(new CameraManagerProvider(ctx), th);
        CountDownLatch done = new CountDownLatch(1);
        CameraDevice.StateCallback cb = new CameraDevice.StateCallback() {
            public void onOpened(CameraDevice d) { done.countDown(); }
            public void onDisconnected(CameraDevice d) {}
            public void onError(CameraDevice d, int e) {}
        };
        r.openCamera("0", cb);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Opening created the handler but left the thread field uninitialized.
        assertTrue(th.h.isInitialized() && !th.thread.isInitialized());
        try { r.openCamera("9", cb); fail(); } catch (RuntimeException expected) {}
        // Opening unknown id "9" throws, and its trace section is still ended, leaving no open
        // sections.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty() && ShadowTrace.getPreviousSections().contains("CameraId-9#openCamera"));
    }

    /**
     * Characteristics with a 40x30 active array and the given overrides list, combined with a zoom
     * range of 1 to 5.
     */
    static PluginRouter zoom(int[] overrides) {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 40, 30));
        shadowOf(cc).set(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES, overrides);
        return new PluginRouter(0, new CameraProperties(new CameraMetadata(cc)), new Range<>(1f, 5f));
    }

    @Test public void zoomRequests() {
        PluginRouter r = zoom(new int[]{0, 1});
        assertEquals(1f, r.getMinZoom(), 0); assertEquals(5f, r.getMaxZoom(), 0);
        assertEquals(new Rect(0, 0, 40, 30), r.getSensorActiveArraySize());
        RequestControl req = new RequestControl();
        // Ratios outside 1..5 are rejected with IllegalArgumentException.
        for (float bad : new float[]{0.5f, 5.5f}) try { r.buildZoomRequest(bad, req); fail(); } catch (IllegalArgumentException expected) {}
        Map<?, ?> p = r.buildZoomRequest(2f, req).params;
        assertEquals(2f, p.get(CaptureRequest.CONTROL_ZOOM_RATIO));
        // Since the overrides list contains 1, the zoom request also sets the settings override to
        // 1; with only {0}, as in the last check, the key is absent.
        assertEquals(1, p.get(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
        // Building a zoom request leaves req unchanged, so a plain request from it has no
        // parameters.
        assertTrue(r.createCaptureRequest(req).params.isEmpty());
        assertFalse(zoom(new int[]{0}).buildZoomRequest(5f, req).params.containsKey(CaptureRequest.CONTROL_SETTINGS_OVERRIDE));
    }

    @Test public void sessionCallbacks() {
        PluginRouter r = new PluginRouter(12);
        List<Object> seen = new ArrayList<>();
        CameraCaptureSession.StateCallback cb = new CameraCaptureSession.StateCallback() {
            public void onConfigured(CameraCaptureSession s) { seen.add(s); }
            public void onConfigureFailed(CameraCaptureSession s) { seen.add(s); }
            public void onClosed(CameraCaptureSession s) { seen.add(s); }
        };
        ((AtomicValue) r.secondary).value = Arrays.asList(cb, cb);
        r.notifyConfigured("s"); r.notifyConfigureFailed("s"); r.notifySessionClosed("s");
        // Three notifications times two callbacks give six calls, each receiving r.primary as the
        // session rather than the string passed in.
        assertEquals(Collections.nCopies(6, r.primary), seen);
    }

    static final Exception E = new Exception("e");
    /**
     * ClosingInfo with the given reason, error code 3, the shared exception E and the given mask.
     */
    static ClosingInfo ci(CloseReason r, int mask) { return new ClosingInfo(r, new CameraErrorCode(3), E, mask); }

    @Test public void closingInfo() {
        // Equality and hash code depend on reason and on the fields left by the mask.
        ClosingInfo a = ci(CloseReason.CAMERA2_ERROR, 0), m = ci(CloseReason.CAMERA2_ERROR, 12);
        assertTrue(a.equals(ci(CloseReason.CAMERA2_ERROR, 0)) && a.hashCode() == ci(CloseReason.CAMERA2_ERROR, 0).hashCode() && !a.equals(m) && !a.equals(ci(CloseReason.APP_CLOSED, 0)));
        // Mask 12 leaves both error code and exception null, while masks 4 and 8 each keep one of
        // them.
        assertTrue(m.errorCode == null && m.exception == null && ci(CloseReason.APP_CLOSED, 4).exception == E && new CameraErrorCode(3).equals(ci(CloseReason.APP_CLOSED, 8).errorCode));
        assertEquals("ClosingInfo(reason=CAMERA2_ERROR, closingTimestamp=" + m.timestampNanos + "ns, errorCode=null, exception=null)", m.toString());
    }

    @Test public void onError() {
        // A CancellationException is logged at Log.DEBUG (3) without its throwable; any other
        // error is logged with the throwable and the edge's target names.
        new PluginRouter(0, new SurfaceOutEdge(2), null).onError(new CancellationException());
        RuntimeException x = new RuntimeException();
        new PluginRouter(0, new SurfaceOutEdge(5), null).onError(x);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DualSurfaceProcessorNode");
        assertTrue(logs.get(0).type == 3 && logs.get(0).throwable == null);
        assertTrue(logs.get(1).msg.endsWith("Target: IMAGE_CAPTURE|PREVIEW"));
        assertSame(x, logs.get(1).throwable);
    }
}
