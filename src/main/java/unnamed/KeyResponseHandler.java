/*
 * Told whether the framework handled a key event.
 */
package unnamed;

public interface KeyResponseHandler {
    void onKeyEventHandled(boolean handled);
}
