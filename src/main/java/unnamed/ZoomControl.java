/*
 * Camera control that sets the zoom ratio.
 */
package unnamed;

public interface ZoomControl extends CameraControlHandle {
    void setZoomRatio(float ratio);
}
