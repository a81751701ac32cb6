/*
 * List helpers: c views the values as a fixed-size list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class lk {
    public static List c(Object[] values) {
        return Arrays.asList(values);
    }
}
