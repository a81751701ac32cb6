/*
 * Equivalence of a distinct flow: a answers whether value repeats previous.
 */
package unnamed;

public interface Equivalence {
    boolean a(Object previous, Object value);
}
