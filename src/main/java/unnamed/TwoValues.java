/*
 * A pair of values.
 */
package unnamed;

public interface TwoValues {
}
