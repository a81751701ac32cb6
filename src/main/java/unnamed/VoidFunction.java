/*
 * Function run for its effect; its answer is null.
 */
package unnamed;

public interface VoidFunction {
    Object invoke(Object input);
}
