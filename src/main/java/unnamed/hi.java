/*
 * Value of a component's third provider (f).
 */
package unnamed;

public interface hi {
}
