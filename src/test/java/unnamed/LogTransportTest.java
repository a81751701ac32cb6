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
        LogEventTransport t = new LogEventTransport(RuntimeEnvironment.getApplication(), new i12() { });
        lo context = new lo();
        context.i = true;
        context.g = true;
        int before = LogServer.U.size();
        t.a(new CallData(new rq0(14), context));
        Object[] got = LogServer.U.get(before);
        l6 event = (l6) got[2];
        assertSame(o9.e, got[0]);
        assertEquals(new qt("proto"), got[1]);
        assertEquals(fj0.VERY_LOW, event.b);
        assertArrayEquals(new byte[] {10, 6, 10, 4, 8, 0, 16, 0}, (byte[]) event.a);
        assertThrows(rt.class, () -> new k91(new ByteArrayOutputStream(), new HashMap(), null, new v70(0)).a(1, new tu1(null)));
    }

    static Annotation of(Class<?> type) {
        return (Annotation) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> type);
    }

    @Test
    public void descriptorsKeysAndSuppliers() {
        PluginRouter b = new PluginRouter("tag");
        b.addAnnotation(of(Override.class));
        vv first = b.buildStorageOptions();
        Annotation again = of(Override.class);
        b.addAnnotation(again);
        b.addAnnotation(of(FunctionalInterface.class));
        vv second = b.buildStorageOptions();
        assertEquals("tag 1 2", second.a + " " + first.b.size() + " " + second.b.size());
        assertSame(again, second.b.get(Override.class));
        y22 k = new y22() { };
        assertEquals(new PayloadKey(new s81(k)), new PayloadKey(new s81(k)));
        assertEquals(new PayloadKey(new s81(k)).hashCode(), new PayloadKey(new s81(k)).hashCode());
        assertNotEquals(new PayloadKey(new s81(k)), new PayloadKey(new s81(new y22() { })));
        j31 j = new j31() { };
        hq0 h = new hq0() { };
        hi x = new hi() { };
        d21 owner = new d21(new z80(() -> j), new z80(() -> h), new z80(() -> x));
        assertSame(j, new ProviderSupplier(owner, 0).a());
        assertSame(h, new ProviderSupplier(owner, 1).a());
        assertSame(x, new ProviderSupplier(owner, 7).a());
    }
}
