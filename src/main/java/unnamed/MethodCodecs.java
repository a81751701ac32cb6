/*
 * Merged codec class picked by kind. Kind 0 (STANDARD) is the standard method codec over
 * StandardMessageCodec; kind 1 (JSON) is the JSON method codec, and also the JSON message codec
 * (encodeMessage encodes with org.json, decodeMessage decodes). A call travels as the list
 * [method, arguments], a success as [value] and an error as [code, message, details].
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MethodCodecs implements MessageCodec {
    public static final MethodCodecs STANDARD = new MethodCodecs(0);
    public static final MethodCodecs JSON = new MethodCodecs(1);
    /** Kind 2: the log encoder config; configure registers the encoders of a log record. */
    public static final MethodCodecs LOG_ENCODERS = new MethodCodecs(2);
    public final int kind;

    public MethodCodecs(int kind) {
        this.kind = kind;
    }

    @Override
    public final ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = String.valueOf(JSONObject.wrap(message)).getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    @Override
    public final Object decodeMessage(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        buffer.rewind();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    public final void configure(MultiplexSlots registry) {
        java.util.HashMap encoders = (java.util.HashMap) registry.V;
        encoders.put(LogRecord.class, new ObjectEncoders(1));
        encoders.put(MultiplexSlots.class, new ObjectEncoders(2));
        encoders.put(LogEventDetails.class, new ObjectEncoders(3));
    }

    private MessageCodec messageCodec() {
        return this.kind == 0 ? StandardMessageCodec.instance() : this;
    }

    private Object[] unpack(ByteBuffer buffer) {
        Object decoded = messageCodec().decodeMessage(buffer);
        if (decoded instanceof List) {
            return ((List) decoded).toArray();
        }
        if (decoded instanceof JSONArray) {
            JSONArray array = (JSONArray) decoded;
            Object[] values = new Object[array.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = array.isNull(i) ? null : array.opt(i);
            }
            return values;
        }
        throw new IllegalArgumentException("Invalid envelope: " + decoded);
    }

    /** Decodes a method call. */
    public final CallData decodeCall(ByteBuffer buffer) {
        Object[] values = unpack(buffer);
        return new CallData((String) values[0], values.length > 1 ? values[1] : null);
    }

    /** Encodes a method call, as the Dart side sends it. */
    public final ByteBuffer encodeCall(CallData call) {
        return messageCodec().encodeMessage(Arrays.asList(call.method, call.arguments));
    }

    /** Encodes a successful result. */
    public final ByteBuffer encodeSuccess(Object result) {
        return messageCodec().encodeMessage(Arrays.asList(result));
    }

    /** Encodes an error result. */
    public final ByteBuffer encodeError(String code, String message, Object details) {
        return messageCodec().encodeMessage(Arrays.asList(code, message, details));
    }

    /**
     * Decodes a result envelope: the value of a success, or an exception carrying an error's code
     * and message.
     */
    public final Object decodeResult(ByteBuffer buffer) {
        Object[] values = unpack(buffer);
        if (values.length == 1) {
            return values[0];
        }
        throw new IllegalStateException(values[0] + ": " + values[1]);
    }
}
