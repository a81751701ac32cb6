/*
 * Event sink of an event channel: a sends an event, b an error.
 */
package unnamed;

public interface EventSink {
    void a(Object event);

    void b(String code, String message, Object details);
}
