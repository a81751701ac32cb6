/*
 * Details of a log event, taken from its context's flags (a = i, b = g).
 */
package unnamed;

public final class LogEventDetails {
    public final boolean a;
    public final Boolean b;

    public LogEventDetails(LogEventContext context) {
        this.a = context.i;
        this.b = context.g;
    }
}
