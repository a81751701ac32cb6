/*
 * Value of a component's first provider (d).
 */
package unnamed;

public interface j31 {
}
