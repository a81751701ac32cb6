/*
 * Provider of a transport from the factory V: kind 0 in json, kind 1 in proto.
 */
package unnamed;

public final class TransportProvider implements ValueProvider {
    public final MultiplexSlots V;
    public final int kind;

    public TransportProvider(MultiplexSlots V, int kind) {
        this.V = V;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return this.V.a(new PayloadEncoding(this.kind == 0 ? "json" : "proto"));
    }
}
