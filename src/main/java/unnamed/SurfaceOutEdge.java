/*
 * Output edge of a surface processor node: targets is the bit set of its targets (1 preview, 2 video
 * capture, 4 image capture).
 */
package unnamed;

public final class SurfaceOutEdge {
    public final int targets;

    public SurfaceOutEdge(int targets) {
        this.targets = targets;
    }
}
