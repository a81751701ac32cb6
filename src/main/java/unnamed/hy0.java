/*
 * Transport (the sink) to destination V in encoding W: a hands an event to the log server.
 */
package unnamed;

public final class hy0 {
    public final o9 V;
    public final qt W;

    public hy0(o9 V, qt W) {
        this.V = V;
        this.W = W;
    }

    public final void a(l6 event) {
        LogServer.a(this.V, this.W, event);
    }
}
