/*
 * Paint compatibility: hasGlyph answers whether the paint's font has a glyph for the text.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintCompat {
    public static boolean hasGlyph(Paint paint, String text) {
        return paint.hasGlyph(text);
    }
}
