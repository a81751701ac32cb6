/*
 * Event sink of an event channel: success sends an event, error an error.
 */
package unnamed;

public interface EventSink {
    void success(Object event);

    void error(String code, String message, Object details);
}
