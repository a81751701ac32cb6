/*
 * Mutable reference to one value, shared by the code that fills and reads it.
 */
package unnamed;

public final class ObjectHolder {
    public Object value;
}
