/*
 * Key responder that keeps the keys held down, pressedKeys maps each pressed physical key (scan
 * code) to its logical key (key code), and sends every down and up to flutter/keydata as [type
 * (0 down, 1 up), physical, logical, time]; a reply whose first byte is 1 means handled.
 */
package unnamed;

import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class KeyEmbedderResponder implements KeyResponder {
    public final HashMap<Long, Long> pressedKeys = new HashMap<>();
    public final BinaryMessenger messenger;

    public KeyEmbedderResponder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public final void sendKeyEvent(KeyEvent keyEvent, KeyResponseHandler callback) {
        long physical = keyEvent.getScanCode();
        long logical = keyEvent.getKeyCode();
        boolean down = keyEvent.getAction() == KeyEvent.ACTION_DOWN;
        if (down) {
            this.pressedKeys.put(physical, logical);
        } else {
            this.pressedKeys.remove(physical);
        }
        ByteBuffer packet = ByteBuffer.allocateDirect(32);
        packet.putLong(down ? 0 : 1).putLong(physical).putLong(logical).putLong(keyEvent.getEventTime());
        this.messenger.send("flutter/keydata", packet, reply -> callback.onKeyEventHandled(reply != null && reply.capacity() > 0 && reply.get(0) == 1));
    }
}
