/*
 * Log event sender: send sends one event.
 */
package unnamed;

public interface EventSender {
    void send(CallData event);
}
