/*
 * Result of a font request: the typeface a and the status b (0 = found).
 */
package unnamed;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface a;
    public final int b;

    public FontResult(Typeface typeface, int status) {
        this.a = typeface;
        this.b = status;
    }
}
