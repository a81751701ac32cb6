/*
 * A named channel on a messenger: kind 0 is an event channel (c sets its stream handler), kind 1
 * a method channel (b sets its call handler). Both encode with the channel's method codec.
 */
package unnamed;

import android.util.Log;

public final class NamedChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MethodCodecs codec;
    public final int kind;

    public NamedChannel(BinaryMessenger messenger, String name, int kind) {
        this.messenger = messenger;
        this.name = name;
        this.codec = MethodCodecs.STANDARD;
        this.kind = kind;
    }

    public NamedChannel(BinaryMessenger messenger, String name, MethodCodecs codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.kind = 1;
    }

    /**
     * Decodes each call, hands it to the handler and encodes what the handler answers; a handler
     * that throws answers an error.
     */
    public final void b(ChannelCallHandler handler) {
        this.messenger.setMessageHandler(this.name, handler == null ? null : (buffer, reply) -> {
            try {
                handler.onMethodCall(this.codec.decodeCall(buffer), new ChannelResult() {
                    public void success(Object value) {
                        reply.a(codec.encodeSuccess(value));
                    }

                    public void error(String code, String message, Object details) {
                        reply.a(codec.encodeError(code, message, details));
                    }

                    public void notImplemented() {
                        reply.a(null);
                    }
                });
            } catch (Exception e) {
                Log.e("MethodChannel#" + this.name, "Failed to handle method call", e);
                reply.a(this.codec.encodeError("error", e.getMessage(), Log.getStackTraceString(e)));
            }
        });
    }

    /**
     * listen hands the handler a sink that sends success and error envelopes to Dart; cancel
     * tells the handler to stop.
     */
    public final void c(StreamHandler handler) {
        this.messenger.setMessageHandler(this.name, handler == null ? null : (buffer, reply) -> {
            CallData call = this.codec.decodeCall(buffer);
            if ("listen".equals(call.method)) {
                handler.onListen(new EventSink() {
                    public void success(Object event) {
                        messenger.send(name, codec.encodeSuccess(event), null);
                    }

                    public void error(String code, String message, Object details) {
                        messenger.send(name, codec.encodeError(code, message, details), null);
                    }
                });
            } else if ("cancel".equals(call.method)) {
                handler.onCancel();
            } else {
                reply.a(null);
                return;
            }
            reply.a(this.codec.encodeSuccess(null));
        });
    }
}
