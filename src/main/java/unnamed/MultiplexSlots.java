/*
 * Merged class picked by kind; V, W and X are untyped slots. Kind 9 is the BLE scan filter state
 * of BlePlugin: V the active BleScanFilter filter (null for no filter), W the service UUIDs, X the service-data
 * UUIDs, both lists of UUID. Kind 12 is the log encoder registry: V the object encoders and W
 * the value encoders by class (HashMaps), X the fallback encoder. Kind 13 is the transport factory
 * of destination V (a LogDestination): transport makes its transport in an encoding it takes. Kind 14 is a log
 * event's payload, V its details.
 */
package unnamed;

public final class MultiplexSlots {
    public final int kind;
    public Object V;
    public Object W;
    public Object X;

    public MultiplexSlots(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.W = EmptyList.INSTANCE;
                this.X = EmptyList.INSTANCE;
                break;
            case 12:
                this.V = new java.util.HashMap();
                this.W = new java.util.HashMap();
                this.X = new ObjectEncoders(0);
                break;
            default:
                break;
        }
    }

    public final TransportSink transport(PayloadEncoding encoding) {
        if (!LogDestination.ENCODINGS.contains(encoding)) {
            throw new IllegalArgumentException("Encoding " + encoding.name + " is not supported");
        }
        return new TransportSink((LogDestination) this.V, encoding);
    }
}
