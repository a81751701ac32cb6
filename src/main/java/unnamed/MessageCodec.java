/*
 * Message codec: encodeMessage encodes a value, decodeMessage decodes a buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer buffer);
}
