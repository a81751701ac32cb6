/*
 * Emoji rasterizer: b() its metadata item (a flatbuffer table MultiplexTable); c caches whether the font
 * has its glyph (0 unknown, 1 missing, 2 present).
 */
package unnamed;

public final class EmojiRasterizer {
    public final MultiplexTable metadata;
    public int c;

    public EmojiRasterizer(MultiplexTable metadata) {
        this.metadata = metadata;
    }

    public final MultiplexTable b() {
        return this.metadata;
    }
}
