/*
 * Pairs two strings by passing both to c20's constructor.
 */
package unnamed;

public final class SimpleStringPair extends c20 {
    public SimpleStringPair(String first, String second) {
        super(first, second);
    }
}
