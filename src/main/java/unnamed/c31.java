/*
 * Resolves the target at index to a value, or null.
 */
package unnamed;

public interface c31 {
    yl a(b31 target, int index);
}
