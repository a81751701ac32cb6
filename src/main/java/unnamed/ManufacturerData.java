/*
 * Manufacturer data of a scan result: a the company id, b the data after it.
 */
package unnamed;

public final class ManufacturerData {
    public final int a;
    public final byte[] b;

    public ManufacturerData(int companyId, byte[] data) {
        this.a = companyId;
        this.b = data;
    }
}
