/*
 * One camera frame taken from a reader: its frame info (rotation and, for capture frames, the
 * capture result) and close, which gives the reader slot back.
 */
package unnamed;

public interface CameraImage {
    FrameInfo getImageInfo();

    void close();
}
