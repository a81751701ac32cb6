/*
 * Payload encoding with its name ("proto", "json"); equal when the names are.
 */
package unnamed;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof PayloadEncoding && this.name.equals(((PayloadEncoding) o).name);
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
