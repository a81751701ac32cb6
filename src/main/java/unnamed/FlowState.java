/*
 * Mutable state of one collection: last, the last value passed on, NONE until there is one.
 */
package unnamed;

public final class FlowState {
    public static final Object NONE = new Object();
    public Object last = NONE;
}
