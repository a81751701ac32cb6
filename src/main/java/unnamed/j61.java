/*
 * Zoom of a camera: the ratio range, the request that applies a ratio, the one that resets it,
 * and the sensor's active pixel area.
 */
package unnamed;

import android.graphics.Rect;

public interface j61 {
    float getMaxZoom();

    float getMinZoom();

    rp buildZoomRequest(float zoomRatio, g21 request);

    Rect getSensorActiveArraySize();

    rp createCaptureRequest(g21 request);
}
