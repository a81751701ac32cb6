/*
 * What a c31 resolves a target to.
 */
package unnamed;

public interface yl {
}
