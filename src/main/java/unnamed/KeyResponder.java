/*
 * Key event responder: sendKeyEvent tells the callback whether the event was handled.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyResponder {
    void sendKeyEvent(KeyEvent keyEvent, KeyResponseHandler callback);
}
