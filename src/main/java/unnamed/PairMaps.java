/*
 * A map from pairs (first = key, second = value), in the pairs' order; a later key wins.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairMaps {
    public static Map<Object, Object> mapOf(ValuePair[] pairs) {
        Map<Object, Object> map = new LinkedHashMap<>(pairs.length * 2);
        for (ValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
