/*
 * Merged holder picked by kind: kind 0 is a method call (method name and arguments, read with
 * argument) or a log event (its payload and context), kind 8 is the big text style whose content
 * a notification shows expanded.
 */
package unnamed;

import java.util.Map;

import org.json.JSONObject;

public final class CallData {
    public final int kind;
    public final Object method;
    public final Object arguments;
    public CharSequence content;

    public CallData(Object method, Object arguments) {
        this.kind = 0;
        this.method = method;
        this.arguments = arguments;
    }

    public CallData(int kind, boolean marker) {
        this.kind = kind;
        this.method = null;
        this.arguments = null;
    }

    /**
     * Answers the named argument of a map (or JSON object) of arguments, or null when there are none.
     */
    public Object argument(String key) {
        if (this.arguments instanceof JSONObject) {
            return ((JSONObject) this.arguments).opt(key);
        }
        return this.arguments instanceof Map ? ((Map) this.arguments).get(key) : null;
    }
}
