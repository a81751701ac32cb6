/*
 * Log event to send: payload at priority.
 */
package unnamed;

public final class LogEvent {
    public final Object payload;
    public final LogPriority priority;

    public LogEvent(Object payload, LogPriority priority) {
        this.payload = payload;
        this.priority = priority;
    }
}
