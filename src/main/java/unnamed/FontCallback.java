/*
 * Font request callback: onTypeface gets the typeface found, onFailed the status of a failed
 * request.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypeface(Typeface typeface);

    void onFailed(int status);
}
