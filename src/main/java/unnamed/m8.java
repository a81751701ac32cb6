/*
 * Binary messenger: a sends a message on a channel with an optional reply, b sets the handler of
 * a channel (null removes it).
 */
package unnamed;

import java.nio.ByteBuffer;

public interface m8 {
    void a(String channel, ByteBuffer message, uo reply);

    void b(String channel, pw handler);
}
