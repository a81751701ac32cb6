/*
 * List helpers: asList views the values as a fixed-size list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ListHelpers {
    public static List asList(Object[] values) {
        return Arrays.asList(values);
    }
}
