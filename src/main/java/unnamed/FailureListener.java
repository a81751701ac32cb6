/*
 * Told the exception of a pending task that failed.
 */
package unnamed;

public interface FailureListener {
    void onFailure(Exception exc);
}
