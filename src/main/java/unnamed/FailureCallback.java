/* Failure callback of a future. */
package unnamed;

public interface FailureCallback {
    void onError(Throwable e);
}
