/*
 * The platform API level glyph checks run on.
 */
package unnamed;

import android.os.Build;

public final class GlyphApiLevel {
    public static final int LEVEL = Build.VERSION.SDK_INT;
}
