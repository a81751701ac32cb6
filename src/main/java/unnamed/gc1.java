/* Makes atomic references. */
package unnamed;

public final class gc1 {
    public static i5 c(Object initial) {
        return new i5(initial);
    }
}
