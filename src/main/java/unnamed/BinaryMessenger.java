/*
 * Binary messenger: send sends a message on a channel with an optional reply, setMessageHandler
 * sets the handler of a channel (null removes it).
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message, BinaryReply reply);

    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
