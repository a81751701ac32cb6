/*
 * BLE scan filter: b the name prefixes, c the manufacturer rules (ub0).
 */
package unnamed;

import java.util.List;

public final class h11 {
    public final List b;
    public final List c;

    public h11(List namePrefixes, List manufacturerRules) {
        this.b = namePrefixes;
        this.c = manufacturerRules;
    }
}
