/*
 * Request control of the active camera: keeps the capture-request parameters of each source
 * (RequestSource). f adds or replaces values of the DEFAULT source; l removes keys from a source. Each
 * answers the source's parameters after the change.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestControl {
    public final EnumMap<RequestSource, LinkedHashMap<Object, Object>> a = new EnumMap<>(RequestSource.class);

    public static ParameterUpdate f(RequestControl control, Map values) {
        synchronized (control.a) {
            LinkedHashMap<Object, Object> map = control.a.computeIfAbsent(RequestSource.DEFAULT, t -> new LinkedHashMap<>());
            map.putAll(values);
            return new ParameterUpdate(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }

    public ParameterUpdate l(List keys, RequestSource type) {
        synchronized (this.a) {
            LinkedHashMap<Object, Object> map = this.a.computeIfAbsent(type, t -> new LinkedHashMap<>());
            map.keySet().removeAll(keys);
            return new ParameterUpdate(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }
}
