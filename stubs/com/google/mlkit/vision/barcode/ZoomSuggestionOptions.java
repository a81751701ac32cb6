/*
 * Stand-in for ML Kit's zoom suggestion options (ML Kit's detector runs only on a phone): only
 * the callback through which the app is asked to zoom the camera.
 */
package com.google.mlkit.vision.barcode;

public final class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
