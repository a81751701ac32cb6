/*
 * A bound camera, whose control sets zoom.
 */
package unnamed;

public interface CameraHandle {
    CameraControlHandle getControl();
}
