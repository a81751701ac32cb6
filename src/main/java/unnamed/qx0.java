/* Text of a duration in nanoseconds. */
package unnamed;

public final class qx0 {
    public static String a(long nanos) {
        return nanos + "ns";
    }
}
