/*
 * Forwards a BLE peripheral read request to the Flutter side over the universal_ble Pigeon
 * callback channel. Kind 0 handles a descriptor read and sends the address, the characteristic,
 * service and descriptor UUIDs, the request id and a value from GattAttributes.descriptorValue. Any other kind treats the
 * payload as a characteristic and sends the address, the characteristic and service UUIDs, the
 * request id and the characteristic's current value. Each message is sent through MultiplexChannel with a PigeonReply
 * holding a GattReadAnswer built from the same device, status and request id.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Parcelable;

import java.io.Serializable;

public final class PeripheralCallbackTask implements Runnable {
    public final GattServerCallback owner;
    /**
     * 0 selects the descriptor path and every other value the characteristic path, so the payload
     * type must match the kind.
     */
    public final int kind;
    public final BluetoothDevice device;
    public final int requestId;
    public final int status;
    /**
     * Cast in run to BluetoothGattDescriptor or BluetoothGattCharacteristic according to kind; a
     * mismatch throws ClassCastException.
     */
    public final Parcelable payload;

    public PeripheralCallbackTask(GattServerCallback owner, BluetoothDevice device, Parcelable payload, int requestId, int status, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.device = device;
        this.payload = payload;
        this.requestId = requestId;
        this.status = status;
    }

    @Override
    public final void run() {
        String str;
        int i = this.kind;
        Parcelable parcelable = this.payload;
        switch (i) {
            case 0:
                BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) parcelable;
                String suffix = "";
                BluetoothDevice bluetoothDevice = this.device;
                BleCallbackApi callbacks = this.owner.e;
                // getClass() throws NullPointerException here if owner.e is null, before any
                // message is built.
                callbacks.getClass();
                GattReadAnswer reply = new GattReadAnswer(descriptor, bluetoothDevice, this.owner, this.status, this.requestId);
                String channelSuffix = callbacks.b;
                // The suffix is appended after a dot only when non-empty; e.g. suffix p2 gives
                // ...onDescriptorReadRequest.p2, while an empty one leaves the bare name.
                if (channelSuffix.length() > 0) {
                    suffix = ".".concat(channelSuffix);
                }
                str = "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onDescriptorReadRequest" + suffix;
                String address = bluetoothDevice.getAddress();
                String characteristicUuid = descriptor.getCharacteristic().getUuid().toString();
                String serviceUuid = GattAttributes.serviceUuid(descriptor.getCharacteristic());
                String descriptorUuid = descriptor.getUuid().toString();
                // Widened to long because the message list carries it as a Long.
                long requestValue = this.requestId;
                byte[] value = GattAttributes.descriptorValue(descriptor, this.device.getAddress());
                new MultiplexChannel(callbacks.messenger, str, StandardMessageCodec.instance(), 4).send(ListHelpers.asList(new Serializable[]{address, characteristicUuid, serviceUuid, descriptorUuid, Long.valueOf(requestValue), value}), new PigeonReply(8, reply, str));
                return;
            default:
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) parcelable;
                BluetoothDevice bluetoothDevice2 = this.device;
                BleCallbackApi callbacks2 = this.owner.e;
                callbacks2.getClass();
                GattReadAnswer reply2 = new GattReadAnswer(characteristic, this.owner, bluetoothDevice2, this.status, this.requestId);
                String channelSuffix2 = callbacks2.b;
                if (channelSuffix2.length() > 0) {
                    str = ".".concat(channelSuffix2);
                } else {
                    str = "";
                }
                str = "dev.flutter.pigeon.universal_ble.UniversalBlePeripheralCallback.onReadRequest".concat(str);
                String address2 = bluetoothDevice2.getAddress();
                String characteristicUuid2 = characteristic.getUuid().toString();
                // Sends five values, one fewer than the descriptor path since there is no
                // descriptor UUID; getValue may be null if no value is set.
                new MultiplexChannel(callbacks2.messenger, str, StandardMessageCodec.instance(), 4).send(ListHelpers.asList(new Serializable[]{address2, characteristicUuid2, GattAttributes.serviceUuid(characteristic), Long.valueOf(this.requestId), characteristic.getValue()}), new PigeonReply(6, reply2, str));
                return;
        }
    }
}
