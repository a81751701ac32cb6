/*
 * Camera metadata: c reads a key of the camera's characteristics (null when absent).
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraMetadata {
    public final CameraCharacteristics a;

    public CameraMetadata(CameraCharacteristics characteristics) {
        this.a = characteristics;
    }

    public Object c(CameraCharacteristics.Key key) {
        return this.a.get(key);
    }
}
