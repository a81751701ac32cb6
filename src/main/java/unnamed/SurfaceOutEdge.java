/*
 * Output edge of a surface processor node: f is the bit set of its targets (1 preview, 2 video
 * capture, 4 image capture).
 */
package unnamed;

public final class SurfaceOutEdge {
    public final int f;

    public SurfaceOutEdge(int targets) {
        this.f = targets;
    }
}
