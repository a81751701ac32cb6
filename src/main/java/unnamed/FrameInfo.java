/*
 * What the camera reports about one analysis frame. An interface, so the camera side can hand
 * its own frame records (CaptureFrameInfo) to the analyzer.
 */
package unnamed;

public interface FrameInfo {
    int getRotationDegrees();
}
