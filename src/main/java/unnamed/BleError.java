/*
 * Error of the Bluetooth LE plugin that Dart receives as code, message and details: b the code,
 * c the details. a builds one from an error code.
 */
package unnamed;

public final class BleError extends RuntimeException {
    public final String b;
    public final Object c;

    public BleError(String code, String message, Object details) {
        super(message);
        this.b = code;
        this.c = details;
    }

    public static BleError a(BleErrorCode code, String message, Object details) {
        return new BleError(code.name(), message, details);
    }
}
