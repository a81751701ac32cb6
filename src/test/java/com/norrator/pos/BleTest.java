/*
 * Tests the Bluetooth LE plugin through its pigeon channels under Robolectric: scanning with
 * filters and the shape of each result, the connection registry, and peripheral read requests
 * answered by a handler on the Dart side. host encodes an argument list with the standard message
 * codec, sends it on the channel named P plus the call, and decodes the reply list. The reply's
 * first element is the result on success or the error code on failure. Server records every GATT
 * server response in sent, and start clears that list before each test.
 */
package com.norrator.pos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.*;
import android.bluetooth.le.*;
import android.os.*;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BleTest.Server.class)
public class BleTest {
    static final String P = "dev.flutter.pigeon.universal_ble.UniversalBle";
    /**
     * Static because Robolectric, not the test, creates the shadow instance; clearing it in start
     * keeps the tests from seeing each other's responses.
     */
    static final List<String> sent = new ArrayList<>();

    @Implements(BluetoothGattServer.class)
    public static class Server extends ShadowBluetoothGattServer {
        @Implementation
        protected boolean sendResponse(BluetoothDevice d, int id, int status, int offset, byte[] v) {
            sent.add(d.getAddress() + " " + id + " " + status + " " + Arrays.toString(v));
            return true;
        }
    }

    MainActivity a;
    BluetoothAdapter adapter;

    @Before
    public void start() {
        sent.clear();
        a = Dart.start();
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    List<?> host(String call, Object... args) {
        // The arguments travel as one list, and the reply decodes to a list as well.
        return (List<?>) StandardMessageCodec.instance().decodeMessage(a.engine.fromDart(P + call, StandardMessageCodec.instance().encodeMessage(new ArrayList<>(Arrays.asList(args)))));
    }

    ShadowBluetoothLeScanner scanner() {
        return Shadow.extract(adapter.getBluetoothLeScanner());
    }

    void advertise(String address, String hex) {
        BluetoothDevice d = adapter.getRemoteDevice(address);
        // Each advertisement becomes a scan result at RSSI -60, stamped with the current elapsed
        // time. As the tests show, results added before a scan starts still reach it once it does.
        scanner().addScanResult(new ScanResult(d, ScanRecord.parseFromBytes(HexFormat.of().parseHex(hex)), -60, SystemClock.elapsedRealtimeNanos()));
    }

    /** The plugin, reached through the callback of a scan. */
    BlePlugin plugin() {
        // Starting a scan with no filters is how the plugin is reached here, because its first
        // registered scan callback holds it.
        host("PlatformChannel.startScan", null, null);
        return ((BleScanCallback) scanner().getScanCallbacks().iterator().next()).scanner;
    }

    /** Scan results that reached Dart. */
    List<List<?>> results() {
        // Results reach Dart through posts to the main looper, so the looper is idled before the
        // sent messages are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<List<?>> out = new ArrayList<>();
        for (ValuePair p : a.engine.toDart) {
            if (p.first.equals(P + "CallbackChannel.onScanResult")) {
                // Keeps only onScanResult messages and takes their first argument, which is the
                // result itself.
                out.add((List<?>) ((List<?>) StandardMessageCodec.instance().decodeMessage((ByteBuffer) p.second)).get(0));
            }
        }
        return out;
    }

    @Test
    public void scanResultReachesFlutter() {
        ShadowBluetoothDevice d = shadowOf(adapter.getRemoteDevice("AA:00:00:00:00:01"));
        // 1800 is set both on the device here and in the advertisement below.
        d.setUuids(new ParcelUuid[]{ParcelUuid.fromString("00001800-0000-1000-8000-00805f9b34fb")});
        d.setName("Device");
        // flags; name POS-1; UUIDs 180D, 1800; service data 180F = 64; maker 0x1234 AA BB, then CC
        advertise("AA:00:00:00:00:01", "020106" + "0609504F532D31" + "05030D180018" + "04160F1864" + "05FF3412AABB" + "04FF3412CC");
        // A successful call answers a one-element list that holds null.
        assertEquals(Arrays.asList((Object) null), host("PlatformChannel.startScan", null, null));
        List<List<?>> got = results();
        assertEquals(1, got.size());
        List<?> r = got.get(0);
        assertEquals("AA:00:00:00:00:01", r.get(0));
        // The advertised name wins over the device's own name, Device.
        assertEquals("POS-1", r.get(1));
        assertEquals(-60L, r.get(2));
        // 1800, given by both the device and the advertisement, appears only once, beside the
        // advertised 180D, and both come in full 128-bit form.
        assertEquals(Arrays.asList("00001800-0000-1000-8000-00805f9b34fb", "0000180d-0000-1000-8000-00805f9b34fb"), r.get(3));
        List<?> maker = (List<?>) ((List<?>) r.get(4)).get(0);
        assertEquals(0x1234L, maker.get(0));
        // The two 0x1234 maker entries are merged into one entry with their data joined: AA BB,
        // then CC.
        assertArrayEquals(new byte[]{(byte) 0xAA, (byte) 0xBB, (byte) 0xCC}, (byte[]) maker.get(1));
        assertArrayEquals(new byte[]{0x64}, (byte[]) ((Map<?, ?>) r.get(5)).get("0000180f-0000-1000-8000-00805f9b34fb"));
        // The timestamp is in microseconds, checked against wall-clock time within 5 000 000,
        // which is five seconds.
        assertEquals(System.currentTimeMillis() * 1000, (Long) r.get(6), 5_000_000);

        host("PlatformChannel.stopScan");
        // Stopping the scan unregisters its callback.
        assertTrue(scanner().getScanCallbacks().isEmpty());
    }

    @Test
    public void filtersAdmitOnlyMatchingResults() {
        advertise("AA:00:00:00:00:01", "0609504F532D32"); // name POS-2
        advertise("AA:00:00:00:00:02", "03030D18"); // service 180D
        advertise("AA:00:00:00:00:03", "04160F1801"); // service data 180F
        advertise("AA:00:00:00:00:04", "04FF34121A"); // maker 0x1234, 1A matches 10/F0
        advertise("AA:00:00:00:00:05", "06094F74686572" + "04FF34122A" + "03030118"); // no match
        advertise("AA:00:00:00:00:06", "04FF999910"); // other company
        List<?> rule = Arrays.asList(0x1234L, new byte[]{0x10}, new byte[]{(byte) 0xF0});
        // The filters are services [180d], names [POS], maker rules [(0x1234, data 10, mask F0)]
        // and service data [180f]. A result passes when it matches any one of them: 01 by name, 02
        // by service, 03 by service data, and 04 because 1A masked with F0 is 10. Device 05, with
        // name Other, maker data 2A (masked to 20) and service 1801, is dropped, and so is 06 from
        // another company.
        host("PlatformChannel.startScan", Arrays.asList(Arrays.asList("180d"), Arrays.asList("POS"), Arrays.asList(rule), Arrays.asList("180f")), null);
        // A TreeSet drops repeated reports and makes their order irrelevant.
        Set<Object> got = new TreeSet<>();
        for (List<?> r : results()) {
            got.add(r.get(0));
        }
        assertEquals(new TreeSet<>(Arrays.asList("AA:00:00:00:00:01", "AA:00:00:00:00:02", "AA:00:00:00:00:03", "AA:00:00:00:00:04")), got);
    }

    @Test
    public void connectionsRegisteredAndDisconnectedOnce() {
        BlePlugin plugin = plugin();
        assertEquals(Arrays.asList((Object) null), host("PlatformChannel.connect", "AA:00:00:00:00:01", false));
        BluetoothGatt gatt = shadowOf(adapter.getRemoteDevice("AA:00:00:00:00:01")).getBluetoothGatts().get(0);
        GattConnection c = plugin.connections.getDevice("AA:00:00:00:00:01");
        // The registry keeps the GATT that connect opened, as field a of the device's entry.
        assertSame(gatt, c.a);
        assertEquals(Arrays.asList(true), host("PlatformChannel.disconnect", "AA:00:00:00:00:01"));
        // Disconnecting closes that GATT and removes the entry, so a direct second disconnect
        // answers false and the channel call fails with DEVICE_NOT_FOUND.
        assertTrue(shadowOf(gatt).isClosed());
        assertFalse(plugin.connections.disconnect(c));
        assertEquals("DEVICE_NOT_FOUND", host("PlatformChannel.disconnect", "AA:00:00:00:00:01").get(0));
        // A link the device drops leaves the registry too.
        host("PlatformChannel.connect", "AA:00:00:00:00:02", true);
        // A link that the device drops, reported with status 0, also removes its entry.
        shadowOf(adapter.getRemoteDevice("AA:00:00:00:00:02")).simulateGattConnectionChange(0, BluetoothProfile.STATE_DISCONNECTED);
        assertEquals("DEVICE_NOT_FOUND", host("PlatformChannel.disconnect", "AA:00:00:00:00:02").get(0));
    }

    @Test
    public void readRequestsAnsweredWithDartValue() {
        List<List<?>> asked = new ArrayList<>();
        // The answers are handed out in order: a success with value 1 2, a success with value 9
        // and 5 in the third slot, then an error with code boom.
        List<Object> answers = new ArrayList<>(Arrays.asList(
                Arrays.asList(Arrays.asList(new byte[]{1, 2}, null, null)),
                Arrays.asList(Arrays.asList(new byte[]{9}, null, 5L)),
                Arrays.asList("boom", "failed", null)));
        BinaryMessageHandler dart = (m, reply) -> {
            asked.add((List<?>) StandardMessageCodec.instance().decodeMessage(m));
            // Each request is recorded once decoded, then answered with the next queued answer,
            // encoded the same way.
            reply.a(StandardMessageCodec.instance().encodeMessage(answers.remove(0)));
        };
        a.engine.dart(P + "PeripheralCallback.onReadRequest", dart);
        a.engine.dart(P + "PeripheralCallback.onDescriptorReadRequest", dart);
        // The peripheral side is initialized before any request arrives.
        assertEquals(Arrays.asList((Object) null), host("PeripheralChannel.initialize"));
        BluetoothGattService s = new BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), 0);
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"), 2, 1);
        BluetoothGattDescriptor ds = new BluetoothGattDescriptor(GattAttributes.CCCD, 1);
        s.addCharacteristic(ch);
        ch.addDescriptor(ds);
        BluetoothDevice d = adapter.getRemoteDevice("AA:00:00:00:00:09");
        // Requests are fed straight into the plugin's server callback, in the way the system would
        // deliver them.
        GattServerCallback server = plugin().peripheral;
        server.onCharacteristicReadRequest(d, 7, 0, ch);
        server.onDescriptorReadRequest(d, 8, 0, ds);
        server.onCharacteristicReadRequest(d, 9, 0, ch);
        // Dart calls are posted to the main looper, so the looper is idled before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        String svc = s.getUuid().toString(), c = ch.getUuid().toString();
        // A characteristic read reaches Dart as the address, characteristic, service, request id
        // and a null.
        assertEquals(Arrays.asList(d.getAddress(), c, svc, 7L, null), asked.get(0));
        List<?> desc = asked.get(1);
        assertEquals(Arrays.asList(d.getAddress(), c, svc, GattAttributes.CCCD.toString(), 8L), desc.subList(0, 5));
        // The descriptor read also carries a value of two zero bytes, although the test never gave
        // the descriptor a value.
        assertArrayEquals(new byte[]{0, 0}, (byte[]) desc.get(5));
        // The responses are status 0 with the value, then status 5 taken from the answer's third
        // slot, and for the error reply status 257 with no value.
        assertEquals(Arrays.asList(d.getAddress() + " 7 0 [1, 2]", d.getAddress() + " 8 5 [9]", d.getAddress() + " 9 257 null"), sent);
    }
}
