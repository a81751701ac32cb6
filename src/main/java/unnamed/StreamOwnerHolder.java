/*
 * Holds the stream owner V (a StreamOwner) of a kind-16 PluginRouter.
 */
package unnamed;

public final class StreamOwnerHolder {
    public final Object V;

    public StreamOwnerHolder(Object V) {
        this.V = V;
    }
}
