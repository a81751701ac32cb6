/*
 * Told when a pending task finishes, whatever its outcome.
 */
package unnamed;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
