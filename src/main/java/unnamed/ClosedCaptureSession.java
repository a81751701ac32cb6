/*
 * Capture session with no camera device behind it, passed to session state callbacks when no real
 * session exists: it has no device or input surface, is not reprocessable, and refuses every
 * capture or stream request with CameraAccessException (CAMERA_DISCONNECTED).
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

public final class ClosedCaptureSession extends CameraCaptureSession {
    /**
     * Set by close and never cleared; no method here reads it, so after close every request still
     * throws the same way as before.
     */
    public boolean closed;

    /**
     * A new exception is built on each call, so every throw has its own stack trace, and callers
     * catching CameraAccessException see the reason CAMERA_DISCONNECTED.
     */
    private static CameraAccessException noDevice() {
        return new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "No camera device");
    }

    @Override
    public CameraDevice getDevice() {
        // Null, not a device, so callers must check before using it.
        return null;
    }

    @Override
    public void prepare(Surface surface) throws CameraAccessException {
        throw noDevice();
    }

    @Override
    public void prepare(int maxCount, Surface surface) throws CameraAccessException {
        throw noDevice();
    }

    @Override
    public void tearDown(Surface surface) throws CameraAccessException {
        throw noDevice();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> configs) throws CameraAccessException {
        throw noDevice();
    }

    /**
     * This throws before the listener or handler is touched, so no sequence id is returned and no
     * capture callback ever runs.
     */
    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw noDevice();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw noDevice();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw noDevice();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) throws CameraAccessException {
        throw noDevice();
    }

    /**
     * Stopping and aborting throw too, so teardown code that calls them on this session must catch
     * CameraAccessException even though nothing is running.
     */
    @Override
    public void stopRepeating() throws CameraAccessException {
        throw noDevice();
    }

    @Override
    public void abortCaptures() throws CameraAccessException {
        throw noDevice();
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public void close() {
        // Only sets the flag, since there is no device to release; calling it again has no further
        // effect.
        this.closed = true;
    }
}
