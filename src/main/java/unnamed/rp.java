/*
 * Outcome of a request-parameter update: the parameters of that source after it.
 */
package unnamed;

import java.util.Map;

public final class rp {
    public final Map a;

    public rp(Map parameters) {
        this.a = parameters;
    }
}
