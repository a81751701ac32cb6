/*
 * Transport (the sink) to destination V in encoding W: a hands an event to the log server.
 */
package unnamed;

public final class TransportSink {
    public final LogDestination V;
    public final PayloadEncoding W;

    public TransportSink(LogDestination V, PayloadEncoding W) {
        this.V = V;
        this.W = W;
    }

    public final void a(LogEvent event) {
        LogServer.a(this.V, this.W, event);
    }
}
