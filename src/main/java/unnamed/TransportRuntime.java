/*
 * Transport runtime: init sets up the one instance for the app's context, getInstance answers it and newFactory
 * makes the transport factory (a kind-13 MultiplexSlots) of a destination.
 */
package unnamed;

import android.content.Context;

public final class TransportRuntime {
    static volatile TransportRuntime instance;
    public final Context context;

    TransportRuntime(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    instance = new TransportRuntime(context.getApplicationContext());
                }
            }
        }
    }

    public static TransportRuntime getInstance() {
        TransportRuntime runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }

    public final MultiplexSlots newFactory(LogDestination destination) {
        MultiplexSlots factory = new MultiplexSlots(13);
        factory.V = destination;
        return factory;
    }
}
