/*
 * Equivalence of a distinct flow: a answers whether value repeats previous.
 */
package unnamed;

public interface c1 {
    boolean a(Object previous, Object value);
}
