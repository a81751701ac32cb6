/*
 * A camera held by the registry; release frees it, the future finishing when it is released.
 */
package unnamed;

public interface CameraUnit {
    FutureResult release();
}
