/*
 * Merged class picked by kind. Kind 18 is the engine's native-bridge factory that the loader
 * instance keeps. Kind 1 is a flatbuffer table: X its ByteBuffer (little-endian), U its position;
 * a(field) answers the field's offset from U, 0 when the table lacks it. checkUtf8 checks that
 * UTF-8, the encoding log strings are written in, is there.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class MultiplexTable {
    public final int kind;
    public final Object X;
    public final int U;

    public MultiplexTable(int kind) {
        this(kind, null, 0);
    }

    public MultiplexTable(int kind, Object buffer, int position) {
        this.kind = kind;
        this.X = buffer;
        this.U = position;
    }

    public final int a(int field) {
        ByteBuffer bb = (ByteBuffer) this.X;
        int vtable = this.U - bb.getInt(this.U);
        return field < bb.getShort(vtable) ? bb.getShort(vtable + field) : 0;
    }

    public static void checkUtf8() throws UnsupportedEncodingException {
        "".getBytes("UTF-8");
    }
}
