/*
 * Callback a camera image reader invokes when a new image can be acquired from it.
 */
package unnamed;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderSource reader);
}
