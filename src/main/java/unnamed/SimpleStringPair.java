/*
 * Pairs two strings by passing both to StringPair's constructor.
 */
package unnamed;

public final class SimpleStringPair extends StringPair {
    public SimpleStringPair(String first, String second) {
        super(first, second);
    }
}
