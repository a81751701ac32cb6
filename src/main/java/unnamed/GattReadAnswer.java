/*
 * Answer to one GATT read request: a the characteristic or descriptor read, b the requesting
 * device, c the server owner, d the status, e the request id. a sends Dart's value (with Dart's
 * status when it gives one, or the attribute's own value when Dart answered null); b sends a
 * failure when Dart could not answer.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Parcelable;

import java.util.List;

public final class GattReadAnswer {
    public final Parcelable a;
    public final BluetoothDevice b;
    public final GattServerCallback c;
    public final int d;
    public final int e;

    public GattReadAnswer(BluetoothGattDescriptor descriptor, BluetoothDevice device, GattServerCallback owner, int status, int requestId) {
        this.a = descriptor;
        this.b = device;
        this.c = owner;
        this.d = status;
        this.e = requestId;
    }

    public GattReadAnswer(BluetoothGattCharacteristic characteristic, GattServerCallback owner, BluetoothDevice device, int status, int requestId) {
        this.a = characteristic;
        this.b = device;
        this.c = owner;
        this.d = status;
        this.e = requestId;
    }

    /** result is Dart's read result: value, offset, status. */
    public final void a(List result) {
        int status = this.d;
        byte[] value;
        if (result == null) {
            value = this.a instanceof BluetoothGattDescriptor ? GattAttributes.e((BluetoothGattDescriptor) this.a, this.b.getAddress()) : ((BluetoothGattCharacteristic) this.a).getValue();
        } else {
            value = (byte[]) result.get(0);
            if (result.size() > 2 && result.get(2) != null) {
                status = ((Number) result.get(2)).intValue();
            }
        }
        this.c.f.sendResponse(this.b, this.e, status, 0, value);
    }

    public final void b() {
        this.c.f.sendResponse(this.b, this.e, 257, 0, null);
    }
}
