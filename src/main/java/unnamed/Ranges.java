/*
 * Integer range helpers.
 */
package unnamed;

/**
 * Clamps a value into the inclusive range min..max, rejecting min above max; clamp(12, 0, 10)
 * gives 10.
 */
public final class Ranges {
    public static int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Empty range " + min + ".." + max);
        }
        return value < min ? min : Math.min(value, max);
    }
}
