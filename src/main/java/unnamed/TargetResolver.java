/*
 * Resolves the target at index to a value, or null.
 */
package unnamed;

public interface TargetResolver {
    ResolvedValue resolve(ResolveTarget target, int index);
}
