/*
 * GATT connection of the kind-25 registry: a the client, b its f20 state (changed by compare and
 * set, so it closes once), d whether it reconnects by itself.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

import java.util.concurrent.atomic.AtomicReference;

public final class g20 {
    public final BluetoothGatt a;
    public final AtomicReference b = new AtomicReference(f20.OPEN);
    public boolean d;

    public g20(BluetoothGatt gatt) {
        this.a = gatt;
    }

    public final f20 a() {
        return (f20) this.b.get();
    }
}
