/*
 * Outcome of a request-parameter update: the parameters of that source after it.
 */
package unnamed;

import java.util.Map;

public final class ParameterUpdate {
    public final Map params;

    public ParameterUpdate(Map parameters) {
        this.params = parameters;
    }
}
