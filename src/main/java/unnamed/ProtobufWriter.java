/*
 * Protobuf writer of one message into V. a(tag, value) writes a field: booleans and whole numbers
 * as varints, strings and bytes length-delimited, other objects as nested messages written by
 * the encoder registered for their class in W, else by the fallback X; null is left out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class ProtobufWriter {
    public final OutputStream V;
    public final HashMap W;
    public final ObjectEncoders X;

    public ProtobufWriter(OutputStream V, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoders X) {
        this.V = V;
        this.W = objectEncoders;
        this.X = X;
    }

    public final ProtobufWriter a(int tag, Object value) throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof Boolean || value instanceof Integer || value instanceof Long) {
            b(tag << 3);
            b(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
            return this;
        }
        byte[] bytes;
        if (value instanceof String) {
            bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
        } else if (value instanceof byte[]) {
            bytes = (byte[]) value;
        } else {
            ByteArrayOutputStream nested = new ByteArrayOutputStream();
            MessageEncoder encoder = (MessageEncoder) this.W.get(value.getClass());
            (encoder != null ? encoder : this.X).encode(value, new ProtobufWriter(nested, this.W, null, this.X));
            bytes = nested.toByteArray();
        }
        b(tag << 3 | 2);
        b(bytes.length);
        this.V.write(bytes);
        return this;
    }

    private void b(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            this.V.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.V.write((int) value);
    }
}
