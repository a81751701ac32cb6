/*
 * Output edge of a surface processor node: f is the bit set of its targets (1 preview, 2 video
 * capture, 4 image capture).
 */
package unnamed;

public final class ev0 {
    public final int f;

    public ev0(int targets) {
        this.f = targets;
    }
}
