/*
 * Camera properties: the camera's metadata.
 */
package unnamed;

public final class CameraProperties {
    public final CameraMetadata metadata;

    public CameraProperties(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
