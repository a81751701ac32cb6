/*
 * Runnable picked by kind. Kind 1 hands the typeface to the font callback.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Holds the callback and the typeface as plain Object so that one class can serve several kinds,
 * and each case casts them when run; a wrong pairing for the kind fails there.
 */
public final class TypefaceRunnable implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object typeface;

    public TypefaceRunnable(int kind, Object callback, Object typeface) {
        this.kind = kind;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((FontCallback) this.callback).onTypeface((Typeface) this.typeface);
                return;
            default:
                // Any kind other than 1 fails only when run, because the constructor accepts every
                // kind.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
