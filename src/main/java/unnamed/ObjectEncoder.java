/*
 * Encoder: encode writes value into the encoding context.
 */
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
