/*
 * Holds the stream owner V (a vr) of a kind-16 PluginRouter.
 */
package unnamed;

public final class c7 {
    public final Object V;

    public c7(Object V) {
        this.V = V;
    }
}
