/*
 * String building: append puts the number after the prefix.
 */
package unnamed;

public final class StringConcat {
    public static String append(int value, String prefix) {
        return prefix + value;
    }
}
