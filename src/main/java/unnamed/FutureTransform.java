/*
 * Asynchronous transform: apply answers the future of the input's result.
 */
package unnamed;

public interface FutureTransform {
    FutureResult apply(Object input);
}
