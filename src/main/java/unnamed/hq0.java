/*
 * Value of a component's second provider (e).
 */
package unnamed;

public interface hq0 {
}
