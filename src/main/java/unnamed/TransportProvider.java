/*
 * Provider of a transport from the factory: kind 0 in json, kind 1 in proto.
 */
package unnamed;

public final class TransportProvider implements ValueProvider {
    public final MultiplexSlots factory;
    public final int kind;

    public TransportProvider(MultiplexSlots factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return this.factory.transport(new PayloadEncoding(this.kind == 0 ? "json" : "proto"));
    }
}
