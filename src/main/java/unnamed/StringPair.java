/*
 * Two strings, a and b.
 */
package unnamed;

public class StringPair {
    public final String a;
    public final String b;

    public StringPair(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
