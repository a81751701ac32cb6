/*
 * Control of a bound camera; the zoom role is ZoomControl.
 */
package unnamed;

public interface CameraControlHandle {
}
