/*
 * Sends one log event through LogEventTransport and checks what lands in the LogServer.EVENTS
 * capture list: destination, payload encoding, priority and exact protobuf bytes. It also checks
 * that encoding a null-field record fails, and covers a field descriptor builder, payload key
 * equality and index-based provider suppliers.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LogTransportTest {
    @Test
    public void sendsEncodedEventAtVeryLow() {
        LogEventTransport t = new LogEventTransport(RuntimeEnvironment.getApplication(), new LoggerOptions() { });
        LogEventContext context = new LogEventContext();
        context.i = true;
        context.g = true;
        // EVENTS is shared between tests, so only the entry added by this send is read.
        int before = LogServer.EVENTS.size();
        t.send(new CallData(new MultiplexSlots(14), context));
        // Each captured entry is a destination, encoding, event triple.
        Object[] got = LogServer.EVENTS.get(before);
        LogEvent event = (LogEvent) got[2];
        assertSame(LogDestination.DEFAULT, got[0]);
        assertEquals(new PayloadEncoding("proto"), got[1]);
        assertEquals(LogPriority.VERY_LOW, event.priority);
        assertArrayEquals(new byte[] {10, 6, 10, 4, 8, 0, 16, 0}, (byte[]) event.payload);
        // Writing a LogRecord with a null value must raise EncodingException.
        assertThrows(EncodingException.class, () -> new ProtobufWriter(new ByteArrayOutputStream(), new HashMap(), null, new ObjectEncoders(0)).add(1, new LogRecord(null)));
    }

    static Annotation of(Class<?> type) {
        // Proxy whose every method returns the given type, so annotationType() reports that type.
        return (Annotation) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> type);
    }

    @Test
    public void descriptorsKeysAndSuppliers() {
        PluginRouter b = new PluginRouter("tag");
        b.addAnnotation(of(Override.class));
        FieldDescriptor first = b.buildStorageOptions();
        Annotation again = of(Override.class);
        b.addAnnotation(again);
        b.addAnnotation(of(FunctionalInterface.class));
        FieldDescriptor second = b.buildStorageOptions();
        // The first build holds one property. Adding a second Override annotation replaces the
        // first instead of adding an entry, so the second build has two: Override and
        // FunctionalInterface.
        assertEquals("tag 1 2", second.name + " " + first.properties.size() + " " + second.properties.size());
        assertSame(again, second.properties.get(Override.class));
        PayloadKeyType k = new PayloadKeyType() { };
        // Keys are equal when they wrap the same key type instance; a different anonymous instance
        // gives a different key.
        assertEquals(new PayloadKey(new KeyedPayload(k)), new PayloadKey(new KeyedPayload(k)));
        assertEquals(new PayloadKey(new KeyedPayload(k)).hashCode(), new PayloadKey(new KeyedPayload(k)).hashCode());
        assertNotEquals(new PayloadKey(new KeyedPayload(k)), new PayloadKey(new KeyedPayload(new PayloadKeyType() { })));
        j31 j = new j31() { };
        hq0 h = new hq0() { };
        hi x = new hi() { };
        d21 owner = new d21(new LazyValue(() -> j), new LazyValue(() -> h), new LazyValue(() -> x));
        // Index 0 reaches the first lazy value, 1 the second, and 7 the third.
        assertSame(j, new ProviderSupplier(owner, 0).a());
        assertSame(h, new ProviderSupplier(owner, 1).a());
        assertSame(x, new ProviderSupplier(owner, 7).a());
    }
}
