/*
 * Receiver of a response: onMessage gets it, onException the failure instead.
 */
package unnamed;

public interface du {
    void onMessage(Object o);

    void onException(Exception e);
}
