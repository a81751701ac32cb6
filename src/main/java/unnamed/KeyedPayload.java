/*
 * Payload whose key is a PayloadKeyType.
 */
package unnamed;

public final class KeyedPayload {
    public final Object key;

    public KeyedPayload(Object key) {
        this.key = key;
    }
}
