/*
 * Handler of binary messages on one channel.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryMessageHandler {
    void handleBinaryMessage(ByteBuffer buffer, BinaryReply reply);
}
