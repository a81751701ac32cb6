/*
 * A camera image reader seen from the program: hands out the newest image (dropping older ones)
 * or the next queued image, or null when none is ready. Acquiring more images than the reader
 * allows at once throws IllegalStateException.
 */
package unnamed;

public interface ImageReaderSource {
    CameraImage acquireLatestImage();

    CameraImage acquireNextImage();
}
