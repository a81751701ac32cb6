/*
 * Protobuf writer of one message into out. add(tag, value) writes a field: booleans and whole numbers
 * as varints, strings and bytes length-delimited, other objects as nested messages written by
 * the encoder registered for their class in encoders, else by the fallback; null is left out.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class ProtobufWriter {
    public final OutputStream out;
    public final HashMap encoders;
    public final ObjectEncoders fallback;

    public ProtobufWriter(OutputStream out, HashMap objectEncoders, HashMap valueEncoders, ObjectEncoders fallback) {
        this.out = out;
        this.encoders = objectEncoders;
        this.fallback = fallback;
    }

    public final ProtobufWriter add(int tag, Object value) throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof Boolean || value instanceof Integer || value instanceof Long) {
            varint(tag << 3);
            varint(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
            return this;
        }
        byte[] bytes;
        if (value instanceof String) {
            bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
        } else if (value instanceof byte[]) {
            bytes = (byte[]) value;
        } else {
            ByteArrayOutputStream nested = new ByteArrayOutputStream();
            MessageEncoder encoder = (MessageEncoder) this.encoders.get(value.getClass());
            (encoder != null ? encoder : this.fallback).encode(value, new ProtobufWriter(nested, this.encoders, null, this.fallback));
            bytes = nested.toByteArray();
        }
        varint(tag << 3 | 2);
        varint(bytes.length);
        this.out.write(bytes);
        return this;
    }

    private void varint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            this.out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.out.write((int) value);
    }
}
