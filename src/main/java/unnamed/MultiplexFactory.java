/*
 * Merged factory picked by kind. Kind 2 makes the GattConnection connection of a BluetoothGatt.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class MultiplexFactory {
    public final int kind;

    public MultiplexFactory(int kind) {
        this.kind = kind;
    }

    public final Object f(Object key) {
        switch (this.kind) {
            case 2:
                return new GattConnection((BluetoothGatt) key);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
