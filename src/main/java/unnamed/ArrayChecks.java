/*
 * Array helpers: membership of a value in an array.
 */
package unnamed;

/**
 * Linear scans that answer true at the first match and false otherwise, empty arrays included;
 * ints compare with ==, objects through Equality.areEqual.
 */
public final class ArrayChecks {
    public static boolean contains(int value, int[] array) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(Object[] array, Object value) {
        for (Object item : array) {
            if (Equality.areEqual(item, value)) {
                return true;
            }
        }
        return false;
    }
}
