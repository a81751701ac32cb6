/*
 * Merged class picked by kind. Kind 4 is a basic message channel: V the messenger, W the channel
 * name, X the codec; A sends a message and decodes the reply, B sets the handler of incoming
 * messages. Kind 28 is the keyboard manager: V the key responders (the embedder responder first),
 * W the activity that gets back events no responder handled, X the event being handed back.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;

public final class MultiplexChannel {
    public final int kind;
    public final Object V;
    public final Object W;
    public Object X;

    public MultiplexChannel(Object messenger, String name, MessageCodec codec, int kind) {
        this.kind = kind;
        this.V = messenger;
        this.W = name;
        this.X = codec;
    }

    public MultiplexChannel(KeyResponder[] responders, Activity activity) {
        this.kind = 28;
        this.V = responders;
        this.W = activity;
    }

    /**
     * Encodes the message with the channel's codec and sends it; the reply, when given, receives
     * the decoded answer (null when Dart did not answer).
     */
    public final void A(Object message, KeyReplyHandler reply) {
        MessageCodec codec = (MessageCodec) this.X;
        ((BinaryMessenger) this.V).a((String) this.W, codec.a(message), reply == null ? null : buffer -> reply.handleKeyReply(codec.b(buffer)));
    }

    /**
     * Incoming messages are decoded, handled and answered through a PluginRouter that holds this
     * channel and the handler; null removes the handler.
     */
    public final void B(MessageHandler handler) {
        ((BinaryMessenger) this.V).b((String) this.W, handler == null ? null : new PluginRouter(this, handler, 22, false));
    }

    /**
     * Hands the event to every responder; once all have answered and none handled it, the event
     * goes back to the activity, which then lets the platform handle it.
     */
    public final boolean C(KeyEvent event) {
        KeyResponder[] responders = (KeyResponder[]) this.V;
        int[] pending = {responders.length};
        boolean[] handled = {false};
        for (KeyResponder responder : responders) {
            responder.sendKeyEvent(event, isHandled -> {
                handled[0] |= isHandled;
                if (--pending[0] == 0 && !handled[0]) {
                    this.X = event;
                    ((Activity) this.W).dispatchKeyEvent(event);
                    this.X = null;
                }
            });
        }
        return true;
    }
}
