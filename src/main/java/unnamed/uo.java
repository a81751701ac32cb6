/*
 * Reply to a binary message; a null buffer means no answer.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface uo {
    void a(ByteBuffer reply);
}
