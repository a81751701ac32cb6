/*
 * Font request callback: a gets the typeface found, b the status of a failed request.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void a(Typeface typeface);

    void b(int status);
}
