/*
 * BLE scan filter: b the name prefixes, c the manufacturer rules (ManufacturerRule).
 */
package unnamed;

import java.util.List;

public final class BleScanFilter {
    public final List b;
    public final List c;

    public BleScanFilter(List namePrefixes, List manufacturerRules) {
        this.b = namePrefixes;
        this.c = manufacturerRules;
    }
}
