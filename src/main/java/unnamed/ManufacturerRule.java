/*
 * Manufacturer rule of a BLE scan filter: a the company id, b the expected leading data bytes
 * (null accepts any data), c the mask over them (null compares every bit).
 */
package unnamed;

public final class ManufacturerRule {
    public final int a;
    public final byte[] b;
    public final byte[] c;

    public ManufacturerRule(int companyId, byte[] data, byte[] mask) {
        this.a = companyId;
        this.b = data;
        this.c = mask;
    }
}
