/*
 * Merged factory picked by kind. Kind 2 makes the g20 connection of a BluetoothGatt.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;

public final class in {
    public final int kind;

    public in(int kind) {
        this.kind = kind;
    }

    public final Object f(Object key) {
        switch (this.kind) {
            case 2:
                return new g20((BluetoothGatt) key);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
