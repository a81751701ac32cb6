/*
 * Pigeon callback API of the Bluetooth LE plugin (platform to Dart): a the binary messenger, b the
 * channel name suffix (empty for none).
 */
package unnamed;

public final class kz0 {
    public final Object a;
    public final String b;

    public kz0(Object messenger, String suffix) {
        this.a = messenger;
        this.b = suffix;
    }
}
