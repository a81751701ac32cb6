/*
 * Request control of the active camera: keeps the capture-request parameters of each source
 * (RequestSource). put adds or replaces values of the DEFAULT source; remove removes keys from a source. Each
 * answers the source's parameters after the change.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RequestControl {
    public final EnumMap<RequestSource, LinkedHashMap<Object, Object>> params = new EnumMap<>(RequestSource.class);

    public static ParameterUpdate put(RequestControl control, Map values) {
        synchronized (control.params) {
            LinkedHashMap<Object, Object> map = control.params.computeIfAbsent(RequestSource.DEFAULT, t -> new LinkedHashMap<>());
            map.putAll(values);
            return new ParameterUpdate(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }

    public ParameterUpdate remove(List keys, RequestSource type) {
        synchronized (this.params) {
            LinkedHashMap<Object, Object> map = this.params.computeIfAbsent(type, t -> new LinkedHashMap<>());
            map.keySet().removeAll(keys);
            return new ParameterUpdate(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }
}
