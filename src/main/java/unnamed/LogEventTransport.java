/*
 * Sends log events by encoding them to bytes and passing them to an event sink at VERY_LOW
 * priority. The constructor initializes iy0 for the context and obtains a factory for destination
 * o9.e. It then keeps a z80 over that factory, and its get supplies the sink on each send. Each
 * call to a first sets the event's lo fields, then wraps the payload in a tu1. The tu1 is encoded
 * with the encoders that u20.f0 registers, and the bytes are forwarded.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEventTransport implements l12 {
    public final i12 transport;
    public final z80 eventSinkProvider;

    public LogEventTransport(Context context, i12 transport) {
        this.transport = transport;
        o9 destination = o9.e;
        iy0.b(context);
        rq0 factory = iy0.a().c(destination);
        if (o9.d.contains(new qt("json"))) {
            new z80(new y12(factory, 0));
        }
        this.eventSinkProvider = new z80(new y12(factory, 1));
    }

    @Override
    public final void a(CallData event) {
        i12 transport = this.transport;
        transport.getClass();
        hy0 eventSink = (hy0) this.eventSinkProvider.get();
        transport.getClass();
        ((lo) event.arguments).i = false;
        u20 encoderConfig = u20.f0;
        rq0 payload = (rq0) event.method;
        ((lo) event.arguments).g = Boolean.FALSE;
        // Runs after both lo fields are set, so kz1 receives the updated values.
        payload.V = new kz1((lo) event.arguments);
        byte[] bytes;
        try {
            m22.j();
            tu1 logEvent = new tu1(payload);
            rq0 registry = new rq0(12);
            encoderConfig.configure(registry);
            // Copies the registry maps so the encoder context has its own.
            HashMap objectEncoders = new HashMap((HashMap) registry.V);
            HashMap valueEncoders = new HashMap((HashMap) registry.W);
            v70 fallbackEncoder = (v70) registry.X;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                k91 encoderContext = new k91(byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
                lt encoder = (pf0) objectEncoders.get(tu1.class);
                // A missing tu1 encoder raises rt.
                if (encoder == null) {
                    throw new rt("No encoder for ".concat(String.valueOf(tu1.class)));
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
        eventSink.a(new l6(bytes, fj0.VERY_LOW));
    }
}
