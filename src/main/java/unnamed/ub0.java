/*
 * Manufacturer rule of a BLE scan filter: a the company id, b the expected leading data bytes
 * (null accepts any data), c the mask over them (null compares every bit).
 */
package unnamed;

public final class ub0 {
    public final int a;
    public final byte[] b;
    public final byte[] c;

    public ub0(int companyId, byte[] data, byte[] mask) {
        this.a = companyId;
        this.b = data;
        this.c = mask;
    }
}
