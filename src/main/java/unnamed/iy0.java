/*
 * Transport runtime: b sets up the one instance for the app's context (V), a answers it and c
 * makes the transport factory (a kind-13 rq0) of a destination.
 */
package unnamed;

import android.content.Context;

public final class iy0 {
    static volatile iy0 U;
    public final Context V;

    iy0(Context V) {
        this.V = V;
    }

    public static void b(Context context) {
        if (U == null) {
            synchronized (iy0.class) {
                if (U == null) {
                    U = new iy0(context.getApplicationContext());
                }
            }
        }
    }

    public static iy0 a() {
        iy0 runtime = U;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    public final rq0 c(o9 destination) {
        rq0 factory = new rq0(13);
        factory.V = destination;
        return factory;
    }
}
