/* Failure callback of a future. */
package unnamed;

public interface k8 {
    void onError(Throwable e);
}
