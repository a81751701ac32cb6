/*
 * String building: j appends the number to the prefix.
 */
package unnamed;

public final class StringConcat {
    public static String j(int value, String prefix) {
        return prefix + value;
    }
}
