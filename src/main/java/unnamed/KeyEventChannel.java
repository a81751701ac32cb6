/*
 * Key event channel: a is the flutter/keyevent message channel, JSON encoded.
 */
package unnamed;

public final class KeyEventChannel {
    public final MultiplexChannel a;

    public KeyEventChannel(BinaryMessenger messenger) {
        this.a = new MultiplexChannel(messenger, "flutter/keyevent", MethodCodecs.JSON, 4);
    }
}
