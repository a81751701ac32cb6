/*
 * Request control of the active camera: keeps the capture-request parameters of each source
 * (f21). f adds or replaces values of the DEFAULT source; l removes keys from a source. Each
 * answers the source's parameters after the change.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class g21 {
    public final EnumMap<f21, LinkedHashMap<Object, Object>> a = new EnumMap<>(f21.class);

    public static rp f(g21 control, Map values) {
        synchronized (control.a) {
            LinkedHashMap<Object, Object> map = control.a.computeIfAbsent(f21.DEFAULT, t -> new LinkedHashMap<>());
            map.putAll(values);
            return new rp(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }

    public rp l(List keys, f21 type) {
        synchronized (this.a) {
            LinkedHashMap<Object, Object> map = this.a.computeIfAbsent(type, t -> new LinkedHashMap<>());
            map.keySet().removeAll(keys);
            return new rp(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }
}
