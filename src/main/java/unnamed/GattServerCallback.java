/*
 * GATT server side of the Bluetooth LE plugin: b opens the server (f) once with this object as
 * its callback. Characteristic reads (PeripheralCallbackTask kind 1) and descriptor reads (kind 0)
 * are posted to the main thread, which asks Dart through the callback API e.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GattServerCallback extends BluetoothGattServerCallback {
    public final Context a;
    public final BleCallbackApi e;
    public BluetoothGattServer f;
    public final Handler g = new Handler(Looper.getMainLooper());

    public GattServerCallback(Context context, BleCallbackApi callbacks) {
        this.a = context;
        this.e = callbacks;
    }

    public final synchronized void b() {
        if (this.f == null) {
            BluetoothManager manager = (BluetoothManager) this.a.getSystemService(Context.BLUETOOTH_SERVICE);
            this.f = manager == null ? null : manager.openGattServer(this.a, this);
            if (this.f == null) {
                throw BleError.a(BleErrorCode.BLUETOOTH_NOT_AVAILABLE, "Cannot open the GATT server", null);
            }
        }
    }

    @Override
    public final void onCharacteristicReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattCharacteristic characteristic) {
        this.g.post(new PeripheralCallbackTask(this, device, characteristic, requestId, 0, 1));
    }

    @Override
    public final void onDescriptorReadRequest(BluetoothDevice device, int requestId, int offset, BluetoothGattDescriptor descriptor) {
        this.g.post(new PeripheralCallbackTask(this, device, descriptor, requestId, 0, 0));
    }
}
