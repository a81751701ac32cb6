/*
 * Camera metadata: c reads a key of the camera's characteristics (null when absent).
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraMetadata {
    public final CameraCharacteristics characteristics;

    public CameraMetadata(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object c(CameraCharacteristics.Key key) {
        return this.characteristics.get(key);
    }
}
