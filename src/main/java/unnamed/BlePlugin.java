/*
 * Bluetooth LE plugin. Its Pigeon host API takes Dart's startScan (filters into g0, results
 * through BleScanCallback posted to a0 while a scan runs), stopScan, connect (the GATT registered
 * in the kind-25 registry d0), disconnect (looked up there, closed once) and the peripheral
 * initialize (opens the GATT server of f0). Each call answers the Pigeon reply list: the result,
 * or code, message and details of the error.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BlePlugin {
    public final MultiplexSlots g0 = new MultiplexSlots(9);
    public Handler a0;
    public final Context b0;
    public final BleCallbackApi c0;
    public final PluginRouter d0 = new PluginRouter(25);
    public final BleScanCallback e0 = new BleScanCallback(this);
    public final GattServerCallback f0;

    public BlePlugin(Context context, Object messenger) {
        this.b0 = context;
        this.c0 = new BleCallbackApi(messenger, "");
        this.f0 = new GattServerCallback(context, this.c0);
        String[] calls = {"PlatformChannel.startScan", "PlatformChannel.stopScan", "PlatformChannel.connect", "PlatformChannel.disconnect", "PeripheralChannel.initialize"};
        for (int i = 0; i < calls.length; i++) {
            int call = i;
            new MultiplexChannel(messenger, "dev.flutter.pigeon.universal_ble.UniversalBle" + calls[i], StandardMessageCodec.instance(), 4).setMessageHandler((message, reply) -> {
                List answer;
                try {
                    answer = ListHelpers.c(new Object[]{b(call, (List) message)});
                } catch (Throwable t) {
                    answer = t instanceof BleError ? ListHelpers.c(new Object[]{((BleError) t).b, t.getMessage(), ((BleError) t).c}) : ListHelpers.c(new Object[]{t.getClass().getSimpleName(), t.toString(), null});
                }
                reply.handleKeyReply(answer);
            });
        }
    }

    public final Object b(int call, List args) {
        switch (call) {
            case 0: {
                List filter = (List) args.get(0);
                MultiplexSlots state = this.g0;
                if (filter == null) {
                    state.V = null;
                    state.W = EmptyList.U;
                    state.X = EmptyList.U;
                } else {
                    ArrayList rules = new ArrayList();
                    for (Object item : (List) filter.get(2)) {
                        List rule = (List) item;
                        rules.add(new ManufacturerRule(((Number) rule.get(0)).intValue(), (byte[]) rule.get(1), (byte[]) rule.get(2)));
                    }
                    state.W = c((List) filter.get(0));
                    state.X = c((List) filter.get(3));
                    state.V = new BleScanFilter((List) filter.get(1), rules);
                }
                BluetoothLeScanner scanner = a().getBluetoothLeScanner();
                if (scanner == null) {
                    throw BleError.a(BleErrorCode.BLUETOOTH_NOT_AVAILABLE, "No LE scanner", null);
                }
                scanner.stopScan(this.e0);
                this.a0 = new Handler(Looper.getMainLooper());
                scanner.startScan(null, new ScanSettings.Builder().build(), this.e0);
                return null;
            }
            case 1: {
                this.a0 = null;
                BluetoothLeScanner scanner = a().getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(this.e0);
                }
                return null;
            }
            case 2: {
                boolean autoConnect = args.size() > 1 && Boolean.TRUE.equals(args.get(1));
                BluetoothGatt gatt = a().getRemoteDevice((String) args.get(0)).connectGatt(this.b0, autoConnect, new BluetoothGattCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                        // A link the device dropped leaves the registry once; a disconnect from
                        // Dart got there first otherwise.
                        GattConnection connection = newState == 0 ? (GattConnection) ((Map) BlePlugin.this.d0.secondary).get(gatt) : null;
                        if (connection != null && BlePlugin.this.d0.disconnect(connection)) {
                            gatt.close();
                        }
                    }
                }, 2);
                if (gatt == null) {
                    throw BleError.a(BleErrorCode.CONNECTION_FAILED, "Cannot connect to " + args.get(0), null);
                }
                this.d0.registerGatt(gatt, autoConnect);
                return null;
            }
            case 3: {
                GattConnection connection = this.d0.getDevice((String) args.get(0));
                boolean closed = this.d0.disconnect(connection);
                if (closed) {
                    connection.a.disconnect();
                    connection.a.close();
                }
                return Boolean.valueOf(closed);
            }
            default:
                this.f0.b();
                return null;
        }
    }

    public final BluetoothAdapter a() {
        BluetoothManager manager = (BluetoothManager) this.b0.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw BleError.a(BleErrorCode.BLUETOOTH_NOT_AVAILABLE, "Bluetooth is off or missing", null);
        }
        return adapter;
    }

    /** UUIDs from their texts; 16- and 32-bit ones are expanded on the Bluetooth base UUID. */
    public static List c(List texts) {
        ArrayList uuids = new ArrayList(texts.size());
        for (Object text : texts) {
            String value = (String) text;
            if (value.length() <= 8) {
                value = "00000000".substring(value.length()) + value + "-0000-1000-8000-00805f9b34fb";
            }
            uuids.add(UUID.fromString(value));
        }
        return uuids;
    }
}
