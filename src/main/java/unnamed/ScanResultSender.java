/*
 * Sends one accepted scan result to Dart through the plugin's Pigeon callback channel
 * onScanResult, as the list: address, name, RSSI, service UUID texts, manufacturer data (company id
 * and bytes for each), service data (UUID text to bytes) and the timestamp in microseconds.
 */
package unnamed;

import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ScanResultSender implements Runnable {
    public final BlePlugin plugin;
    public final ScanResult scanResult;
    public final ObjectHolder uuidHolder;
    public final long timestamp;
    public final String name;
    public final List manufacturerData;
    public final Map serviceData;

    public ScanResultSender(BlePlugin plugin, ScanResult scanResult, ObjectHolder uuidHolder, long timestampMicros, String name, List manufacturerData, Map serviceData) {
        this.plugin = plugin;
        this.scanResult = scanResult;
        this.uuidHolder = uuidHolder;
        this.timestamp = timestampMicros;
        this.name = name;
        this.manufacturerData = manufacturerData;
        this.serviceData = serviceData;
    }

    @Override
    public final void run() {
        ArrayList uuids = new ArrayList();
        for (Object uuid : (Object[]) this.uuidHolder.value) {
            uuids.add(uuid.toString());
        }
        ArrayList manufacturer = new ArrayList(this.manufacturerData.size());
        for (Object item : this.manufacturerData) {
            ManufacturerData data = (ManufacturerData) item;
            manufacturer.add(ListHelpers.asList(new Object[]{Long.valueOf(data.a), data.b}));
        }
        BleCallbackApi callbacks = this.plugin.callbacks;
        String suffix = callbacks.b.length() > 0 ? ".".concat(callbacks.b) : "";
        List result = ListHelpers.asList(new Object[]{this.scanResult.getDevice().getAddress(), this.name, Long.valueOf(this.scanResult.getRssi()), uuids, manufacturer, new LinkedHashMap(this.serviceData), Long.valueOf(this.timestamp)});
        new MultiplexChannel(callbacks.messenger, "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.onScanResult" + suffix, StandardMessageCodec.instance(), 4).send(ListHelpers.asList(new Object[]{result}), null);
    }
}
