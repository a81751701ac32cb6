/*
 * Payload encoding, named by a ("proto", "json"); equal when the names are.
 */
package unnamed;

public final class PayloadEncoding {
    public final String a;

    public PayloadEncoding(String a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof PayloadEncoding && this.a.equals(((PayloadEncoding) o).a);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
