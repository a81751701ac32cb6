/*
 * What a TargetResolver resolves a target to.
 */
package unnamed;

public interface ResolvedValue {
}
