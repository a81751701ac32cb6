/*
 * Answer to one GATT read request: attribute the characteristic or descriptor read, device the
 * requesting device, owner the server owner, then the status and request id. send sends Dart's
 * value (with Dart's status when it gives one, or the attribute's own value when Dart answered
 * null); fail sends a failure when Dart could not answer.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Parcelable;

import java.util.List;

public final class GattReadAnswer {
    public final Parcelable attribute;
    public final BluetoothDevice device;
    public final GattServerCallback owner;
    public final int status;
    public final int requestId;

    public GattReadAnswer(BluetoothGattDescriptor descriptor, BluetoothDevice device, GattServerCallback owner, int status, int requestId) {
        this.attribute = descriptor;
        this.device = device;
        this.owner = owner;
        this.status = status;
        this.requestId = requestId;
    }

    public GattReadAnswer(BluetoothGattCharacteristic characteristic, GattServerCallback owner, BluetoothDevice device, int status, int requestId) {
        this.attribute = characteristic;
        this.device = device;
        this.owner = owner;
        this.status = status;
        this.requestId = requestId;
    }

    /** result is Dart's read result: value, offset, status. */
    public final void send(List result) {
        int status = this.status;
        byte[] value;
        if (result == null) {
            value = this.attribute instanceof BluetoothGattDescriptor ? GattAttributes.descriptorValue((BluetoothGattDescriptor) this.attribute, this.device.getAddress()) : ((BluetoothGattCharacteristic) this.attribute).getValue();
        } else {
            value = (byte[]) result.get(0);
            if (result.size() > 2 && result.get(2) != null) {
                status = ((Number) result.get(2)).intValue();
            }
        }
        this.owner.server.sendResponse(this.device, this.requestId, status, 0, value);
    }

    public final void fail() {
        this.owner.server.sendResponse(this.device, this.requestId, BluetoothGatt.GATT_FAILURE, 0, null);
    }
}
