/*
 * Stream handler of an event channel: told when Dart listens, with the sink, and when it cancels.
 */
package unnamed;

public interface StreamHandler {
    void onListen(EventSink sink);

    void onCancel();
}
