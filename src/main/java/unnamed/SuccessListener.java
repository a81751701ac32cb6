/*
 * Told the result of a pending task that succeeded.
 */
package unnamed;

public interface SuccessListener {
    void onSuccess(Object value);
}
