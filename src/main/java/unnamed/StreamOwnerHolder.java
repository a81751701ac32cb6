/*
 * Holds the stream owner (a StreamOwner) of a kind-16 PluginRouter.
 */
package unnamed;

public final class StreamOwnerHolder {
    public final Object owner;

    public StreamOwnerHolder(Object owner) {
        this.owner = owner;
    }
}
