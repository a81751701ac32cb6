/*
 * Merged class picked by kind; V, W and X are untyped slots. Kind 9 is the BLE scan filter state
 * of b11: V the active h11 filter (null for no filter), W the service UUIDs, X the service-data
 * UUIDs, both lists of UUID. Kind 12 is the log encoder registry: V the object encoders and W
 * the value encoders by class (HashMaps), X the fallback encoder. Kind 13 is the transport factory
 * of destination V (an o9): a makes its transport in an encoding it takes. Kind 14 is a log
 * event's payload, V its details.
 */
package unnamed;

public final class rq0 {
    public final int kind;
    public Object V;
    public Object W;
    public Object X;

    public rq0(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.W = gt.U;
                this.X = gt.U;
                break;
            case 12:
                this.V = new java.util.HashMap();
                this.W = new java.util.HashMap();
                this.X = new v70(0);
                break;
            default:
                break;
        }
    }

    public final hy0 a(qt encoding) {
        if (!o9.d.contains(encoding)) {
            throw new IllegalArgumentException("Encoding " + encoding.a + " is not supported");
        }
        return new hy0((o9) this.V, encoding);
    }
}
