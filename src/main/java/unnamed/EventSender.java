/*
 * Log event sender: a sends one event.
 */
package unnamed;

public interface EventSender {
    void a(CallData event);
}
