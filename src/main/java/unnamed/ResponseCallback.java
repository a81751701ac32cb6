/*
 * Callback of a response read: onBody gets the body, z the failure.
 */
package unnamed;

public interface ResponseCallback {
    void onBody(Object result);

    void z(Exception e);
}
