/*
 * Receives the text of a scanning error (the same sink serves analysis errors and task
 * failures).
 */
package unnamed;

public interface ErrorSink {
    void onError(String message);
}
