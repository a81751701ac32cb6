/*
 * Binary messenger that the activity hands to its plugins.
 */
package unnamed;

public interface in0 extends m8 {
}
