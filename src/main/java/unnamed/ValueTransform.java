/*
 * Value transform of a mapping flow.
 */
package unnamed;

public interface ValueTransform {
    Object apply(Object value);
}
