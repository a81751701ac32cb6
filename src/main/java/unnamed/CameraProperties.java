/*
 * Camera properties: the camera's metadata in b.
 */
package unnamed;

public final class CameraProperties {
    public final CameraMetadata b;

    public CameraProperties(CameraMetadata metadata) {
        this.b = metadata;
    }
}
