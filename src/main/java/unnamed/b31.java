/*
 * Target that a c31 resolves.
 */
package unnamed;

public interface b31 {
}
