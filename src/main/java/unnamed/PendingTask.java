/*
 * Result of work that finishes later (success, failure or cancellation).
 */
package unnamed;

public interface PendingTask {
    void addCompleteListener(TaskExecutor executor, CompleteListener listener);
}
