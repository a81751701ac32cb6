/*
 * GATT connection of the kind-25 registry: a the client, b its GattState state (changed by compare and
 * set, so it closes once), d whether it reconnects by itself.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

import java.util.concurrent.atomic.AtomicReference;

public final class GattConnection {
    public final BluetoothGatt a;
    public final AtomicReference b = new AtomicReference(GattState.OPEN);
    public boolean d;

    public GattConnection(BluetoothGatt gatt) {
        this.a = gatt;
    }

    public final GattState a() {
        return (GattState) this.b.get();
    }
}
