/*
 * Message codec: a encodes a value, b decodes a buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer a(Object message);

    Object b(ByteBuffer buffer);
}
