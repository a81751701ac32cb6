/*
 * Emoji rasterizer: b() its metadata item (a flatbuffer table m22); c caches whether the font
 * has its glyph (0 unknown, 1 missing, 2 present).
 */
package unnamed;

public final class ys {
    public final m22 a;
    public int c;

    public ys(m22 a) {
        this.a = a;
    }

    public final m22 b() {
        return this.a;
    }
}
