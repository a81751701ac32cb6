/*
 * Binary messenger: a sends a message on a channel with an optional reply, b sets the handler of
 * a channel (null removes it).
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void a(String channel, ByteBuffer message, BinaryReply reply);

    void b(String channel, BinaryMessageHandler handler);
}
