/*
 * Error of the Bluetooth LE plugin that Dart receives as code, message and details; of builds
 * one from an error code.
 */
package unnamed;

public final class BleError extends RuntimeException {
    public final String code;
    public final Object details;

    public BleError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }

    public static BleError of(BleErrorCode code, String message, Object details) {
        return new BleError(code.name(), message, details);
    }
}
