/*
 * One value of a PairedValues.
 */
package unnamed;

public interface PairedValue {
}
