/*
 * Log record wrapping an event's payload (a MultiplexSlots).
 */
package unnamed;

public final class LogRecord {
    public final MultiplexSlots payload;

    public LogRecord(MultiplexSlots payload) {
        this.payload = payload;
    }
}
