/*
 * GATT server side of the Bluetooth LE plugin: open opens the server once with this object as
 * its callback. Characteristic reads (PeripheralCallbackTask kind 1) and descriptor reads (kind 0)
 * are posted to the main thread, which asks Dart through the callback API e.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GattServerCallback extends BluetoothGattServerCallback {
    public final Context context;
    public final BleCallbackApi e;
    public BluetoothGattServer server;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public GattServerCallback(Context context, BleCallbackApi callbacks) {
        this.context = context;
        this.e = callbacks;
    }

    public final synchronized void open() {
        if (this.server == null) {
            BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
            this.server = manager == null ? null : manager.openGattServer(this.context, this);
            if (this.server == null) {
                throw BleError.of(BleErrorCode.BLUETOOTH_NOT_AVAILABLE, "Cannot open the GATT server", null);
            }
        }
    }

    @Override
    public final void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
        this.handler.post(new PeripheralCallbackTask(this, device, characteristic, requestId, BluetoothGatt.GATT_SUCCESS, 1));
    }

    @Override
    public final void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
        this.handler.post(new PeripheralCallbackTask(this, device, descriptor, requestId, BluetoothGatt.GATT_SUCCESS, 0));
    }
}
