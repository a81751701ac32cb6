/*
 * Merged class picked by kind. Kind 4 is a basic message channel: target the messenger, W the
 * channel name, extra the codec; send sends a message and decodes the reply, setMessageHandler sets
 * the handler of incoming messages. Kind 28 is the keyboard manager: target the key responders (the
 * embedder responder first), W the activity that gets back events no responder handled, extra the
 * event being handed back.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;

public final class MultiplexChannel {
    public final int kind;
    public final Object target;
    public final Object W;
    public Object extra;

    public MultiplexChannel(Object messenger, String name, MessageCodec codec, int kind) {
        this.kind = kind;
        this.target = messenger;
        this.W = name;
        this.extra = codec;
    }

    public MultiplexChannel(KeyResponder[] responders, Activity activity) {
        this.kind = 28;
        this.target = responders;
        this.W = activity;
    }

    /**
     * Encodes the message with the channel's codec and sends it; the reply, when given, receives
     * the decoded answer (null when Dart did not answer).
     */
    public final void send(Object message, KeyReplyHandler reply) {
        MessageCodec codec = (MessageCodec) this.extra;
        ((BinaryMessenger) this.target).send((String) this.W, codec.encodeMessage(message), reply == null ? null : buffer -> reply.handleKeyReply(codec.decodeMessage(buffer)));
    }

    /**
     * Incoming messages are decoded, handled and answered through a PluginRouter that holds this
     * channel and the handler; null removes the handler.
     */
    public final void setMessageHandler(MessageHandler handler) {
        ((BinaryMessenger) this.target).setMessageHandler((String) this.W, handler == null ? null : new PluginRouter(this, handler, 22, false));
    }

    /**
     * Hands the event to every responder; once all have answered and none handled it, the event
     * goes back to the activity, which then lets the platform handle it.
     */
    public final boolean handleEvent(KeyEvent event) {
        KeyResponder[] responders = (KeyResponder[]) this.target;
        int[] pending = {responders.length};
        boolean[] handled = {false};
        for (KeyResponder responder : responders) {
            responder.sendKeyEvent(event, isHandled -> {
                handled[0] |= isHandled;
                if (--pending[0] == 0 && !handled[0]) {
                    this.extra = event;
                    ((Activity) this.W).dispatchKeyEvent(event);
                    this.extra = null;
                }
            });
        }
        return true;
    }
}
