/*
 * Payload whose key (a PayloadKeyType) is U.
 */
package unnamed;

public final class KeyedPayload {
    public final Object U;

    public KeyedPayload(Object U) {
        this.U = U;
    }
}
