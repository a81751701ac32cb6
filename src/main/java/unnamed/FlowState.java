/*
 * Mutable state of one collection: a the last value passed on, U until there is one.
 */
package unnamed;

public final class FlowState {
    public static final Object U = new Object();
    public Object a = U;
}
