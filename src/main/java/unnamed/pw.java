/*
 * Handler of binary messages on one channel.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface pw {
    void handleBinaryMessage(ByteBuffer buffer, uo reply);
}
