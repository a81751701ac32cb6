/*
 * Provides a surface for the camera's preview when the camera asks for one.
 */
package unnamed;

public interface SurfaceBinder {
    void bindSurface(CameraSurfaceRequest surfaceRequest);
}
