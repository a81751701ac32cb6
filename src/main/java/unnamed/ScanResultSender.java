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
import java.util.UUID;

public final class ScanResultSender implements Runnable {
    public final BlePlugin a;
    public final ScanResult b;
    public final ObjectHolder c;
    public final long d;
    public final String e;
    public final List f;
    public final Map g;

    public ScanResultSender(BlePlugin plugin, ScanResult result, ObjectHolder uuids, long timestampMicros, String name, List manufacturerData, Map serviceData) {
        this.a = plugin;
        this.b = result;
        this.c = uuids;
        this.d = timestampMicros;
        this.e = name;
        this.f = manufacturerData;
        this.g = serviceData;
    }

    @Override
    public final void run() {
        ArrayList uuids = new ArrayList();
        for (Object uuid : (Object[]) this.c.value) {
            uuids.add(((UUID) uuid).toString());
        }
        ArrayList manufacturer = new ArrayList(this.f.size());
        for (Object item : this.f) {
            ManufacturerData data = (ManufacturerData) item;
            manufacturer.add(ListHelpers.c(new Object[]{Long.valueOf(data.a), data.b}));
        }
        BleCallbackApi callbacks = this.a.c0;
        String suffix = callbacks.b.length() > 0 ? ".".concat(callbacks.b) : "";
        List result = ListHelpers.c(new Object[]{this.b.getDevice().getAddress(), this.e, Long.valueOf(this.b.getRssi()), uuids, manufacturer, new LinkedHashMap(this.g), Long.valueOf(this.d)});
        new MultiplexChannel(callbacks.a, "dev.flutter.pigeon.universal_ble.UniversalBleCallbackChannel.onScanResult" + suffix, StandardMessageCodec.instance(), 4).send(ListHelpers.c(new Object[]{result}), null);
    }
}
