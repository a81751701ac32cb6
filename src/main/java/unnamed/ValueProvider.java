/*
 * Provider: a answers the value.
 */
package unnamed;

public interface ValueProvider {
    Object a();
}
