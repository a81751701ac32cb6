/*
 * Transport (the sink) to destination in encoding: send hands an event to the log server.
 */
package unnamed;

public final class TransportSink {
    public final LogDestination destination;
    public final PayloadEncoding encoding;

    public TransportSink(LogDestination destination, PayloadEncoding encoding) {
        this.destination = destination;
        this.encoding = encoding;
    }

    public final void send(LogEvent event) {
        LogServer.receive(this.destination, this.encoding, event);
    }
}
