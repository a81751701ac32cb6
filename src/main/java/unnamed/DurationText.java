/* Text of a duration in nanoseconds. */
package unnamed;

public final class DurationText {
    public static String a(long nanos) {
        return nanos + "ns";
    }
}
