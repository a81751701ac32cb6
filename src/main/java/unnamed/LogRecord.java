/*
 * Log record wrapping an event's payload a (an MultiplexSlots).
 */
package unnamed;

public final class LogRecord {
    public final MultiplexSlots a;

    public LogRecord(MultiplexSlots a) {
        this.a = a;
    }
}
