/*
 * Context of a log event: the flags i and g the transport clears before sending.
 */
package unnamed;

public final class lo {
    public boolean i;
    public Boolean g;
}
