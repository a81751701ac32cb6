/*
 * Stand-in for the Flutter engine's message transport (the Dart executor): it holds the
 * platform's channel handlers and plays the Dart side of a run. fromDart delivers a message from
 * Dart and answers the platform's reply; dart sets Dart's handler of a channel; every message the
 * platform sends to Dart is kept in toDart, and answered by Dart's handler when one is set.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DartExecutor implements PluginMessenger {
    public final HashMap<String, BinaryMessageHandler> handlers = new HashMap<>();
    public final HashMap<String, BinaryMessageHandler> dartHandlers = new HashMap<>();
    public final List<ValuePair> toDart = new ArrayList<>();

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply reply) {
        this.toDart.add(new ValuePair(channel, message));
        BinaryMessageHandler handler = this.dartHandlers.get(channel);
        if (handler != null) {
            handler.handleBinaryMessage(message, reply == null ? answer -> { } : reply);
        } else if (reply != null) {
            reply.a(null);
        }
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, handler);
        }
    }

    public ByteBuffer fromDart(String channel, ByteBuffer message) {
        BinaryMessageHandler handler = this.handlers.get(channel);
        ByteBuffer[] answer = new ByteBuffer[1];
        if (handler != null) {
            handler.handleBinaryMessage(message, reply -> answer[0] = reply);
        }
        return answer[0];
    }

    public void dart(String channel, BinaryMessageHandler handler) {
        this.dartHandlers.put(channel, handler);
    }
}
