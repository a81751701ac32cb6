/*
 * Target that a TargetResolver resolves.
 */
package unnamed;

public interface ResolveTarget {
}
