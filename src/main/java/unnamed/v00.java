/*
 * Provider: a answers the value.
 */
package unnamed;

public interface v00 {
    Object a();
}
