/*
 * Pigeon callback API of the Bluetooth LE plugin (platform to Dart): a the binary messenger, b the
 * channel name suffix (empty for none).
 */
package unnamed;

public final class BleCallbackApi {
    public final Object a;
    public final String b;

    public BleCallbackApi(Object messenger, String suffix) {
        this.a = messenger;
        this.b = suffix;
    }
}
