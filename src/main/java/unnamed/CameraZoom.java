/*
 * Zoom of a camera: the ratio range, the request that applies a ratio, the one that resets it,
 * and the sensor's active pixel area.
 */
package unnamed;

import android.graphics.Rect;

public interface CameraZoom {
    float getMaxZoom();

    float getMinZoom();

    ParameterUpdate buildZoomRequest(float zoomRatio, RequestControl request);

    Rect getSensorActiveArraySize();

    ParameterUpdate createCaptureRequest(RequestControl request);
}
