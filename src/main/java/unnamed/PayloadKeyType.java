/*
 * Key of a payload, which PayloadKey compares.
 */
package unnamed;

public interface PayloadKeyType {
}
