/*
 * Equivalence of a distinct flow: same answers whether value repeats previous.
 */
package unnamed;

public interface Equivalence {
    boolean same(Object previous, Object value);
}
