/*
 * Two strings, a and b.
 */
package unnamed;

public class c20 {
    public final String a;
    public final String b;

    public c20(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
