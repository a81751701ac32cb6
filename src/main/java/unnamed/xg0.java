/*
 * Paint compatibility: a answers whether the paint's font has a glyph for the text.
 */
package unnamed;

import android.graphics.Paint;

public final class xg0 {
    public static boolean a(Paint paint, String text) {
        return paint.hasGlyph(text);
    }
}
