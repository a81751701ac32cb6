/*
 * Result of a font request: the typeface a and the status b (0 = found).
 */
package unnamed;

import android.graphics.Typeface;

public final class tz {
    public final Typeface a;
    public final int b;

    public tz(Typeface a, int b) {
        this.a = a;
        this.b = b;
    }
}
