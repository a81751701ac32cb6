/*
 * Log event to send: payload a at priority b.
 */
package unnamed;

public final class LogEvent {
    public final Object a;
    public final LogPriority b;

    public LogEvent(Object a, LogPriority b) {
        this.a = a;
        this.b = b;
    }
}
