/*
 * Bluetooth LE plugin. Its Pigeon host API takes Dart's startScan (filters into g0, results
 * through BleScanCallback posted to a0 while a scan runs), stopScan, connect (the GATT registered
 * in the kind-25 registry connections), disconnect (looked up there, closed once) and the
 * peripheral initialize (opens the GATT server of peripheral). Each call answers the Pigeon reply
 * list: the result, or code, message and details of the error.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Five Pigeon channels feed handle by their index in the call array, and every outcome goes back
 * on the reply. startScan stores its filter in g0 and sets a0 on the main looper before scanning,
 * and stopScan clears a0. connect and the GATT callback share the connections registry, whose
 * disconnect lets only one side close a GATT. Scan and connect calls go through adapter and fail
 * with BLUETOOTH_NOT_AVAILABLE when Bluetooth is off or absent.
 */
public final class BlePlugin {
    /**
     * V holds the BleScanFilter, and W and X hold the UUID lists from filter entries 0 and 3; all
     * three are replaced on each startScan.
     */
    public final MultiplexSlots g0 = new MultiplexSlots(9);
    /**
     * Set just before a scan starts and nulled on stopScan.
     */
    public Handler a0;
    public final Context context;
    public final BleCallbackApi callbacks;
    public final PluginRouter connections = new PluginRouter(25);
    public final BleScanCallback scanCallback = new BleScanCallback(this);
    public final GattServerCallback peripheral;

    public BlePlugin(Context context, Object messenger) {
        this.context = context;
        this.callbacks = new BleCallbackApi(messenger, "");
        this.peripheral = new GattServerCallback(context, this.callbacks);
        // A call's index here is the case handle switches on, so startScan is 0 and initialize
        // falls to the default.
        String[] calls = {"PlatformChannel.startScan", "PlatformChannel.stopScan", "PlatformChannel.connect", "PlatformChannel.disconnect", "PeripheralChannel.initialize"};
        for (int i = 0; i < calls.length; i++) {
            // A per-iteration copy, since the lambda can only capture an effectively final value.
            int call = i;
            new MultiplexChannel(messenger, "dev.flutter.pigeon.universal_ble.UniversalBle" + calls[i], StandardMessageCodec.instance(), 4).setMessageHandler((message, reply) -> {
                List answer;
                try {
                    // A success is answered as a one-element list holding the result, which is
                    // null for void calls.
                    answer = ListHelpers.asList(new Object[]{handle(call, (List) message)});
                } catch (Throwable t) {
                    // Any throwable becomes a three-element list: a BleError gives its code,
                    // message and details, and anything else gives its simple class name, toString
                    // text and null details.
                    answer = t instanceof BleError ? ListHelpers.asList(new Object[]{((BleError) t).code, t.getMessage(), ((BleError) t).details}) : ListHelpers.asList(new Object[]{t.getClass().getSimpleName(), t.toString(), null});
                }
                reply.handleKeyReply(answer);
            });
        }
    }

    public final Object handle(int call, List args) {
        switch (call) {
            case 0: {
                // The filter holds service UUID texts at 0, name prefixes at 1, manufacturer rules
                // at 2 and more UUID texts at 3; null clears every filter.
                List filter = (List) args.get(0);
                MultiplexSlots state = this.g0;
                if (filter == null) {
                    state.V = null;
                    state.W = EmptyList.INSTANCE;
                    state.X = EmptyList.INSTANCE;
                } else {
                    ArrayList rules = new ArrayList();
                    for (Object item : (List) filter.get(2)) {
                        List rule = (List) item;
                        // Each rule is a list of a number and two byte arrays, passed in that
                        // order.
                        rules.add(new ManufacturerRule(((Number) rule.get(0)).intValue(), (byte[]) rule.get(1), (byte[]) rule.get(2)));
                    }
                    state.W = uuids((List) filter.get(0));
                    state.X = uuids((List) filter.get(3));
                    state.V = new BleScanFilter((List) filter.get(1), rules);
                }
                // The filter is already stored here, so a start that fails from now on keeps it.
                BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
                if (scanner == null) {
                    throw BleError.of(BleErrorCode.BLUETOOTH_NOT_AVAILABLE, "No LE scanner", null);
                }
                // Stopping first lets a repeated startScan reuse the same callback, which Android
                // refuses to start twice.
                scanner.stopScan(this.scanCallback);
                this.a0 = new Handler(Looper.getMainLooper());
                // No system-side filters are given, so the scanner reports every device it sees to
                // scanCallback.
                scanner.startScan(null, new ScanSettings.Builder().build(), this.scanCallback);
                return null;
            }
            case 1: {
                // adapter() still throws when Bluetooth is off, but a missing scanner just skips
                // the stop.
                this.a0 = null;
                BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
                if (scanner != null) {
                    scanner.stopScan(this.scanCallback);
                }
                return null;
            }
            case 2: {
                // autoConnect is true only when a second argument is Boolean.TRUE; a missing or
                // null one means false.
                boolean autoConnect = args.size() > 1 && Boolean.TRUE.equals(args.get(1));
                BluetoothGatt gatt = adapter().getRemoteDevice((String) args.get(0)).connectGatt(this.context, autoConnect, new BluetoothGattCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                        // A link the device dropped leaves the registry once; a disconnect from
                        // Dart got there first otherwise.
                        GattConnection connection = newState == BluetoothProfile.STATE_DISCONNECTED ? (GattConnection) ((Map) BlePlugin.this.connections.secondary).get(gatt) : null;
                        if (connection != null && BlePlugin.this.connections.disconnect(connection)) {
                            gatt.close();
                        }
                    }
                }, BluetoothDevice.TRANSPORT_LE);
                if (gatt == null) {
                    throw BleError.of(BleErrorCode.CONNECTION_FAILED, "Cannot connect to " + args.get(0), null);
                }
                // The registry only gets a GATT that connectGatt actually returned.
                this.connections.registerGatt(gatt, autoConnect);
                return null;
            }
            case 3: {
                GattConnection connection = this.connections.getDevice((String) args.get(0));
                // disconnect answers true for the first caller only; a later one, including one
                // after the device dropped the link, gets false, touches no GATT, and Dart
                // receives that false.
                boolean closed = this.connections.disconnect(connection);
                if (closed) {
                    connection.a.disconnect();
                    connection.a.close();
                }
                return Boolean.valueOf(closed);
            }
            default:
                // Index 4 and any other index reach this branch.
                this.peripheral.open();
                return null;
        }
    }

    public final BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // A device without Bluetooth and a disabled adapter fail alike.
        if (adapter == null || !adapter.isEnabled()) {
            throw BleError.of(BleErrorCode.BLUETOOTH_NOT_AVAILABLE, "Bluetooth is off or missing", null);
        }
        return adapter;
    }

    /** UUIDs from their texts; 16- and 32-bit ones are expanded on the Bluetooth base UUID. */
    public static List uuids(List texts) {
        ArrayList uuids = new ArrayList(texts.size());
        for (Object text : texts) {
            String value = (String) text;
            // Texts of up to eight characters are left-padded with zeros to eight hex digits, then
            // given the base suffix: "180d" becomes "0000180d-0000-1000-8000-00805f9b34fb".
            if (value.length() <= 8) {
                value = "00000000".substring(value.length()) + value + "-0000-1000-8000-00805f9b34fb";
            }
            // Longer texts must be full UUIDs; a malformed one throws IllegalArgumentException,
            // which reaches Dart as an error answer.
            uuids.add(UUID.fromString(value));
        }
        return uuids;
    }
}
