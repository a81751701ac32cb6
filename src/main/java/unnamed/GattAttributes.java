/*
 * GATT attribute helpers: descriptorValue the value a descriptor answers to a device (a client
 * configuration descriptor without a value answers notifications off), serviceUuid the UUID text
 * of a characteristic's service (null when it belongs to none).
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public final class GattAttributes {
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static byte[] descriptorValue(BluetoothGattDescriptor descriptor, String address) {
        byte[] value = descriptor.getValue();
        if (value == null && CCCD.equals(descriptor.getUuid())) {
            return BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE;
        }
        return value;
    }

    public static String serviceUuid(BluetoothGattCharacteristic characteristic) {
        BluetoothGattService service = characteristic.getService();
        return service == null ? null : service.getUuid().toString();
    }
}
