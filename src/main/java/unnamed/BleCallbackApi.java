/*
 * Pigeon callback API of the Bluetooth LE plugin (platform to Dart): messenger the binary
 * messenger, b the channel name suffix (empty for none).
 */
package unnamed;

public final class BleCallbackApi {
    public final Object messenger;
    public final String b;

    public BleCallbackApi(Object messenger, String suffix) {
        this.messenger = messenger;
        this.b = suffix;
    }
}
