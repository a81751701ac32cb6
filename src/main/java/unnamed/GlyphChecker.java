/*
 * Glyph checker: its paint (a, text size 10) tells whether the font draws a text as one glyph;
 * BUILDERS holds each thread's reusable builder.
 */
package unnamed;

import android.text.TextPaint;

public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> BUILDERS = new ThreadLocal<>();
    public final TextPaint a;

    public GlyphChecker(TextPaint paint) {
        paint.setTextSize(10f);
        this.a = paint;
    }
}
