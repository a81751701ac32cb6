/*
 * Payload encoding, named by a ("proto", "json"); equal when the names are.
 */
package unnamed;

public final class qt {
    public final String a;

    public qt(String a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof qt && this.a.equals(((qt) o).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
