/*
 * Error of the Bluetooth LE plugin that Dart receives as code, message and details: b the code,
 * c the details. a builds one from an error code.
 */
package unnamed;

public final class iz0 extends RuntimeException {
    public final String b;
    public final Object c;

    public iz0(String code, String message, Object details) {
        super(message);
        this.b = code;
        this.c = details;
    }

    public static iz0 a(gz0 code, String message, Object details) {
        return new iz0(code.name(), message, details);
    }
}
