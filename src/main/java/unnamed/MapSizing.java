/*
 * Map sizing: capacity gives the hash map capacity that holds the expected size without rehashing.
 */
package unnamed;

public final class MapSizing {
    public static int capacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }
}
