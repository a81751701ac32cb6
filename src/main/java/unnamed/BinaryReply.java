/*
 * Reply to a binary message; a null buffer means no answer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BinaryReply {
    void a(ByteBuffer reply);
}
