/*
 * Transport runtime: b sets up the one instance for the app's context (V), a answers it and c
 * makes the transport factory (a kind-13 MultiplexSlots) of a destination.
 */
package unnamed;

import android.content.Context;

public final class TransportRuntime {
    static volatile TransportRuntime U;
    public final Context V;

    TransportRuntime(Context V) {
        this.V = V;
    }

    public static void b(Context context) {
        if (U == null) {
            synchronized (TransportRuntime.class) {
                if (U == null) {
                    U = new TransportRuntime(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportRuntime a() {
        TransportRuntime runtime = U;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    public final MultiplexSlots c(LogDestination destination) {
        MultiplexSlots factory = new MultiplexSlots(13);
        factory.V = destination;
        return factory;
    }
}
