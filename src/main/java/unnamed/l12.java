/*
 * Log event sender: a sends one event.
 */
package unnamed;

public interface l12 {
    void a(CallData event);
}
