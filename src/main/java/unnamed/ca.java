/*
 * Value transform of a mapping flow.
 */
package unnamed;

public interface ca {
    Object a(Object value);
}
