/*
 * Object encoders picked by kind. Kind 0 is the fallback, raising EncodingException for a type with no encoder;
 * kind 1 writes a LogRecord (field 1 its payload), 2 a payload MultiplexSlots (field 1 its details V), 3 a LogEventDetails
 * (fields 1 and 2 its flags).
 */
package unnamed;

import java.io.IOException;

public final class ObjectEncoders implements MessageEncoder {
    public final int kind;

    public ObjectEncoders(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ProtobufWriter out = (ProtobufWriter) context;
        switch (this.kind) {
            case 1:
                out.add(1, ((LogRecord) value).payload);
                return;
            case 2:
                out.add(1, ((MultiplexSlots) value).V);
                return;
            case 3:
                out.add(1, ((LogEventDetails) value).a).add(2, ((LogEventDetails) value).b);
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        }
    }
}
