/*
 * Receiver of a response: onMessage gets it, onException the failure instead.
 */
package unnamed;

public interface ResponseReceiver {
    void onMessage(Object o);

    void onException(Exception e);
}
