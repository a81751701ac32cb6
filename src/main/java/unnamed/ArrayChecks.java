/*
 * Array helpers: membership of a value in an array.
 */
package unnamed;

public final class ArrayChecks {
    public static boolean c(int value, int[] array) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    public static boolean d(Object[] array, Object value) {
        for (Object item : array) {
            if (Equality.areEqual(item, value)) {
                return true;
            }
        }
        return false;
    }
}
