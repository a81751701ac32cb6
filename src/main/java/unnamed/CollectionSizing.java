/*
 * Collection sizing: sizeOrDefault gives a collection's size, or 10 for any other iterable.
 */
package unnamed;

import java.util.Collection;

public final class CollectionSizing {
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
