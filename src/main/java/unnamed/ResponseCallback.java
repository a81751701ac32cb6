/*
 * Callback of a response read: a gets the body, z the failure.
 */
package unnamed;

public interface ResponseCallback {
    void a(Object result);

    void z(Exception e);
}
