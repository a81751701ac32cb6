/*
 * Receives a task's result.
 */
package unnamed;

public interface TaskResultHandler {
    void handle(Object value);
}
