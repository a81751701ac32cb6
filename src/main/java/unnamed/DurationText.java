/* Text of a duration in nanoseconds. */
package unnamed;

public final class DurationText {
    public static String format(long nanos) {
        return nanos + "ns";
    }
}
