/*
 * Returns the owner's d, e or f provider value for kind 0, 1 or any other value.
 */
package unnamed;

public final class ProviderSupplier implements ValueProvider {
    public final d21 owner;
    public final int kind;

    public ProviderSupplier(d21 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        int i = this.kind;
        d21 component = this.owner;
        switch (i) {
            case 0:
                return (j31) component.d.get();
            case 1:
                return (hq0) component.e.get();
            default:
                return (hi) component.f.get();
        }
    }
}
