/*
 * Turns each BLE scan result into a record and posts it to the scanner's handler only when it
 * passes the active filters. It merges device and advertised service UUIDs without adding
 * duplicates and picks a name from the scan record or the device. It also extracts manufacturer
 * data and service data and converts the timestamp to wall-clock microseconds. Filters come from
 * the scanner's g0 state as name prefixes, service UUIDs, service-data UUIDs and manufacturer
 * rules, and any single match admits the result. Batch results and scan failures are only logged.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.ParcelUuid;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class BleScanCallback extends ScanCallback {
    public static final int ZERO = 0;
    /**
     * Supplies the filter state g0 and the handler a0 that receives accepted results.
     */
    public final BlePlugin scanner;

    public BleScanCallback(BlePlugin scanner) {
        this.scanner = scanner;
    }

    public final void onBatchScanResults(List list) {
        BleLog.debug("onBatchScanResults: " + list);
    }

    /**
     * Maps the platform ScanCallback error codes 1 to 6 to their constant names; any other code
     * logs as ErrorCode: plus the number.
     */
    public final void onScanFailed(int i) {
        String str = i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? StringConcat.append(i, "ErrorCode: ") : "SCAN_FAILED_SCANNING_TOO_FREQUENTLY" : "SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES" : "SCAN_FAILED_FEATURE_UNSUPPORTED" : "SCAN_FAILED_INTERNAL_ERROR" : "SCAN_FAILED_APPLICATION_REGISTRATION_FAILED" : "SCAN_FAILED_ALREADY_STARTED";
        BleLog.error("OnScanFailed: ".concat(str));
    }

    public final void onScanResult(int callbackType, ScanResult scanResult) {
        // Stays EmptyList.INSTANCE unless the scan record carries service data.
        List serviceDataUuids = EmptyList.INSTANCE;
        ObjectHolder uuidHolder = new ObjectHolder();
        // Starts empty and grows by one array copy per UUID, holding device UUIDs first, then
        // advertised ones not yet present.
        uuidHolder.value = new UUID[0];
        ParcelUuid[] deviceUuids = scanResult.getDevice().getUuids();
        if (deviceUuids != null) {
            for (ParcelUuid parcelUuid : deviceUuids) {
                Object[] current = (Object[]) uuidHolder.value;
                UUID uuid = parcelUuid.getUuid();
                int length = current.length;
                Object[] grown = Arrays.copyOf(current, length + 1);
                grown[length] = uuid;
                uuidHolder.value = grown;
            }
        }
        ScanRecord scanRecord = scanResult.getScanRecord();
        if (scanRecord != null) {
            List<ParcelUuid> serviceUuids = scanRecord.getServiceUuids();
            if (serviceUuids != null) {
                for (ParcelUuid parcelUuid : serviceUuids) {
                    // Skips UUIDs already present, so a service UUID both cached on the device and
                    // advertised appears once.
                    if (!ArrayChecks.contains((Object[]) uuidHolder.value, parcelUuid.getUuid())) {
                        Object[] current = (Object[]) uuidHolder.value;
                        UUID uuid = parcelUuid.getUuid();
                        int length = current.length;
                        Object[] grown = Arrays.copyOf(current, length + 1);
                        grown[length] = uuid;
                        uuidHolder.value = grown;
                    }
                }
            }
        }
        ScanRecord scanRecord1 = scanResult.getScanRecord();
        String deviceName = scanRecord1 != null ? scanRecord1.getDeviceName() : null;
        // Falls back to the device name when the advertised name is null or is blank;
        // reading it can throw SecurityException without Bluetooth permission, which leaves the
        // name null.
        if (deviceName == null || StringChecks.isBlank(deviceName)) {
            deviceName = null;
            try {
                deviceName = scanResult.getDevice().getName();
            } catch (SecurityException unused) {
            }
        }
        ScanRecord scanRecord2 = scanResult.getScanRecord();
        byte[] rawBytes;
        if (scanRecord2 != null) {
            rawBytes = scanRecord2.getBytes();
        } else {
            rawBytes = null;
        }
        List manufacturerData = null;
        if (rawBytes != null) {
            // Collect manufacturer-specific AD structures (type 0xFF) from the raw record, grouped by company id.
            LinkedHashMap<Integer, ByteArrayOutputStream> byCompany = new LinkedHashMap<>();
            // Each AD structure is a length byte followed by that many bytes, the first being the
            // type; e.g. 05 FF 34 12 AA BB is length 5, type 0xFF, company 0x1234 (low byte first)
            // and data AA BB, then offset moves to 6.
            int offset = 0;
            while (offset < rawBytes.length) {
                int fieldLength = rawBytes[offset] & 255;
                // Stops at a zero length, which ends the meaningful part of the record, or when
                // the structure's last byte at offset + length would lie past the array.
                if (fieldLength == 0 || offset + fieldLength >= rawBytes.length) {
                    break;
                }
                // Length 3 or more guarantees the type and both company bytes exist.
                if ((rawBytes[offset + 1] & 255) == 255 && fieldLength >= 3) {
                    Integer companyKey = Integer.valueOf(((rawBytes[offset + 3] & 255) << 8) | (rawBytes[offset + 2] & 255));
                    ByteArrayOutputStream chunk = byCompany.get(companyKey);
                    if (chunk == null) {
                        chunk = new ByteArrayOutputStream();
                        byCompany.put(companyKey, chunk);
                    }
                    // Several structures for one company are appended in order into one buffer,
                    // and insertion order of companies is kept.
                    chunk.write(rawBytes, offset + 4, fieldLength - 3);
                }
                // Skips the length byte plus the structure body.
                offset += fieldLength + 1;
            }
            if (!byCompany.isEmpty()) {
                ArrayList merged = new ArrayList(byCompany.size());
                for (Map.Entry<Integer, ByteArrayOutputStream> entry : byCompany.entrySet()) {
                    int companyId = entry.getKey().intValue();
                    ByteArrayOutputStream chunk = entry.getValue();
                    merged.add(new ManufacturerData(companyId, Objects.requireNonNull(chunk.toByteArray())));
                }
                manufacturerData = merged;
            }
        }
        // Falls back to the platform's parsed SparseArray when the raw bytes yield nothing; there
        // each company id holds a single value.
        if (manufacturerData == null) {
            ScanRecord scanRecord3 = scanResult.getScanRecord();
            SparseArray<byte[]> specificData;
            if (scanRecord3 != null && (specificData = scanRecord3.getManufacturerSpecificData()) != null) {
                int size = specificData.size();
                // Walks indexes 0 to size - 1, building company-key and data pairs and then
                // converting each to ManufacturerData.
                IntSteps range = size <= Integer.MIN_VALUE ? IntSteps.EMPTY : new IntSteps(0, size - 1, 1);
                ArrayList pairs = new ArrayList(CollectionSizing.sizeOrDefault(range));
                Iterator it = range.iterator();
                while (((IntStepIterator) it).hasMore) {
                    int index = ((IntStepIterator) it).nextInt();
                    Integer companyKey = Integer.valueOf(specificData.keyAt(index));
                    Object data = specificData.valueAt(index);
                    pairs.add(new ValuePair(companyKey, data));
                }
                ArrayList converted = new ArrayList(CollectionSizing.sizeOrDefault(pairs));
                for (Object item : pairs) {
                    ValuePair pair = (ValuePair) item;
                    int companyId = ((Number) pair.first).intValue();
                    byte[] data = (byte[]) pair.second;
                    converted.add(new ManufacturerData(companyId, Objects.requireNonNull(data)));
                }
                manufacturerData = converted;
            } else {
                // Neither source had data, so EmptyList.INSTANCE is used.
                manufacturerData = EmptyList.INSTANCE;
            }
        }
        ScanRecord scanRecord4 = scanResult.getScanRecord();
        Map<ParcelUuid, byte[]> serviceData;
        Map map;
        if (scanRecord4 != null && (serviceData = scanRecord4.getServiceData()) != null) {
            // Service data keys become UUID strings; without a record or service data EmptyMap.INSTANCE is
            // used.
            map = new LinkedHashMap(MapSizing.capacity(serviceData.size()));
            for (Map.Entry<ParcelUuid, byte[]> entry : serviceData.entrySet()) {
                String uuidText = entry.getKey().getUuid().toString();
                map.put(uuidText, entry.getValue());
            }
        } else {
            map = EmptyMap.INSTANCE;
        }
        // Wall-clock time of the advertisement in microseconds.
        long timestampMicros = (System.currentTimeMillis() * 1000) - ((SystemClock.elapsedRealtimeNanos() - scanResult.getTimestampNanos()) / 1000);
        MultiplexSlots filterState = this.scanner.g0;
        UUID[] scannedUuids = (UUID[]) uuidHolder.value;
        ScanRecord scanRecord5 = scanResult.getScanRecord();
        if (scanRecord5 != null) {
            Map<ParcelUuid, byte[]> serviceData2 = scanRecord5.getServiceData();
            if (serviceData2 != null) {
                Set<ParcelUuid> keySet = serviceData2.keySet();
                if (keySet != null) {
                    // Replaces the default with the UUIDs that carry service data, which the
                    // service-data filters test below.
                    ArrayList advertised = new ArrayList(CollectionSizing.sizeOrDefault(keySet));
                    serviceDataUuids = advertised;
                    for (ParcelUuid parcelUuid : keySet) {
                        advertised.add(parcelUuid.getUuid());
                    }
                }
            }
        }
        // A result passes when any configured filter matches; without filters every result passes.
        BleScanFilter filter = (BleScanFilter) filterState.V;
        matched:
        {
            if (filter != null) {
                List manufacturerFilters = filter.c;
                List namePrefixes = filter.b;
                // With no filter object or all four lists empty, matching is skipped and the
                // result is accepted.
                if (!namePrefixes.isEmpty() || !((List) filterState.W).isEmpty() || !((List) filterState.X).isEmpty() || !manufacturerFilters.isEmpty()) {
                    if (deviceName != null && deviceName.length() != 0 && !namePrefixes.isEmpty()) {
                        for (Object prefix : namePrefixes) {
                            if (StringChecks.startsWith(deviceName, (String) prefix, false)) {
                                break matched;
                            }
                        }
                    }
                    List serviceFilters = (List) filterState.W;
                    for (Object uuid : serviceFilters) {
                        // Service filters test the merged device and advertised UUIDs.
                        if (ArrayChecks.contains(scannedUuids, (UUID) uuid)) {
                            break matched;
                        }
                    }
                    List serviceDataFilters = (List) filterState.X;
                    for (Object uuid : serviceDataFilters) {
                        // Service-data filters test only UUIDs that carry service data.
                        if (serviceDataUuids.contains((UUID) uuid)) {
                            break matched;
                        }
                    }
                    // With no manufacturer data, no remaining rule can match, so the result is
                    // dropped.
                    if (manufacturerData.isEmpty()) {
                        return;
                    }
                    for (Object item : manufacturerData) {
                        ManufacturerData data = (ManufacturerData) item;
                        for (Object candidate : manufacturerFilters) {
                            ManufacturerRule rule = (ManufacturerRule) candidate;
                            // A rule applies only to data with the same company id, and one
                            // without expected bytes accepts any data from that company.
                            if (data.a == rule.a) {
                                byte[] expected = rule.b;
                                byte[] actual = data.b;
                                byte[] mask = rule.c;
                                if (expected == null) {
                                    break matched;
                                }
                                // Expected bytes are compared with the start of the data, so data
                                // shorter than them fails this rule.
                                if (expected.length <= actual.length) {
                                    if (mask == null) {
                                        // A missing mask compares every byte in full.
                                        mask = new byte[expected.length];
                                        for (int k = 0; k < expected.length; k++) {
                                            mask[k] = -1;
                                        }
                                    }
                                    // A mask whose length differs from the expected bytes makes
                                    // the rule fail.
                                    if (expected.length == mask.length) {
                                        boolean allMatch = true;
                                        for (int k = 0; k < expected.length; k++) {
                                            // E.g. expected 0x12, mask 0xF0 and data 0x1A match,
                                            // since both give 0x10.
                                            if ((byte) (expected[k] & mask[k]) != (byte) (actual[k] & mask[k])) {
                                                allMatch = false;
                                                break;
                                            }
                                        }
                                        if (allMatch) {
                                            break matched;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // No filter matched, so the result is dropped.
                    return;
                }
            }
        }
        // Accepted results are posted to the scanner's handler as a ScanResultSender; without a handler they
        // are discarded.
        Handler handler = this.scanner.a0;
        if (handler != null) {
            handler.post(new ScanResultSender(this.scanner, scanResult, uuidHolder, timestampMicros, deviceName, manufacturerData, map));
        }
    }
}
