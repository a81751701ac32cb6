/*
 * Payload whose key (a y22) is U.
 */
package unnamed;

public final class s81 {
    public final Object U;

    public s81(Object U) {
        this.U = U;
    }
}
