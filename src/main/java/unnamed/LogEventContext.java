/*
 * Context of a log event: the flags i and g the transport clears before sending.
 */
package unnamed;

public final class LogEventContext {
    public boolean i;
    public Boolean g;
}
