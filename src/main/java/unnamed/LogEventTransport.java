/*
 * Sends log events by encoding them to bytes and passing them to an event sink at VERY_LOW
 * priority. The constructor initializes TransportRuntime for the context and obtains a factory for destination
 * LogDestination.DEFAULT. It then keeps a LazyValue over that factory, and its get supplies the sink on each send. Each
 * call to send first sets the event's LogEventContext fields, then wraps the payload in a LogRecord. The LogRecord is encoded
 * with the encoders that MethodCodecs.LOG_ENCODERS registers, and the bytes are forwarded.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEventTransport implements EventSender {
    public final LoggerOptions transport;
    public final LazyValue eventSinkProvider;

    public LogEventTransport(Context context, LoggerOptions transport) {
        this.transport = transport;
        LogDestination destination = LogDestination.DEFAULT;
        TransportRuntime.init(context);
        MultiplexSlots factory = TransportRuntime.getInstance().newFactory(destination);
        if (LogDestination.ENCODINGS.contains(new PayloadEncoding("json"))) {
            new LazyValue(new TransportProvider(factory, 0));
        }
        this.eventSinkProvider = new LazyValue(new TransportProvider(factory, 1));
    }

    @Override
    public final void send(CallData event) {
        LoggerOptions transport = this.transport;
        transport.getClass();
        TransportSink eventSink = (TransportSink) this.eventSinkProvider.get();
        transport.getClass();
        ((LogEventContext) event.arguments).i = false;
        MethodCodecs encoderConfig = MethodCodecs.LOG_ENCODERS;
        MultiplexSlots payload = (MultiplexSlots) event.method;
        ((LogEventContext) event.arguments).g = Boolean.FALSE;
        // Runs after both LogEventContext fields are set, so LogEventDetails receives the updated values.
        payload.V = new LogEventDetails((LogEventContext) event.arguments);
        byte[] bytes;
        try {
            MultiplexTable.checkUtf8();
            LogRecord logEvent = new LogRecord(payload);
            MultiplexSlots registry = new MultiplexSlots(12);
            encoderConfig.configure(registry);
            // Copies the registry maps so the encoder context has its own.
            HashMap objectEncoders = new HashMap((HashMap) registry.V);
            HashMap valueEncoders = new HashMap((HashMap) registry.W);
            ObjectEncoders fallbackEncoder = (ObjectEncoders) registry.X;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                ProtobufWriter encoderContext = new ProtobufWriter(byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
                ObjectEncoder encoder = (MessageEncoder) objectEncoders.get(LogRecord.class);
                // A missing LogRecord encoder raises EncodingException.
                if (encoder == null) {
                    throw new EncodingException("No encoder for ".concat(String.valueOf(LogRecord.class)));
                }
                encoder.encode(logEvent, encoderContext);
            } catch (IOException unused) {
            }
            // Also reached after an IOException, so the sink gets whatever bytes were written,
            // possibly none.
            bytes = byteArrayOutputStream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
        eventSink.send(new LogEvent(bytes, LogPriority.VERY_LOW));
    }
}
