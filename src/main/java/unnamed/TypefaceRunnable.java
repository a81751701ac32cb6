/*
 * Runnable picked by kind. Kind 1 hands the typeface W to the font callback V.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceRunnable implements Runnable {
    public final int kind;
    public final Object V;
    public final Object W;

    public TypefaceRunnable(int kind, Object V, Object W) {
        this.kind = kind;
        this.V = V;
        this.W = W;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((FontCallback) this.V).a((Typeface) this.W);
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
