/*
 * Provider of a transport from the factory V: kind 0 in json, kind 1 in proto.
 */
package unnamed;

public final class y12 implements v00 {
    public final rq0 V;
    public final int kind;

    public y12(rq0 V, int kind) {
        this.V = V;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return this.V.a(new qt(this.kind == 0 ? "json" : "proto"));
    }
}
