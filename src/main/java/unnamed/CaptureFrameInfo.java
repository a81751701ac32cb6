/*
 * Frame info of a frame from a capture session: its rotation plus the capture result it was
 * taken with, which the settled-frame buffer reads.
 */
package unnamed;

public final class CaptureFrameInfo implements FrameInfo {
    public final CaptureResultData captureResult;
    public final int rotationDegrees;

    public CaptureFrameInfo(CaptureResultData captureResult, int rotationDegrees) {
        this.captureResult = captureResult;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }
}
