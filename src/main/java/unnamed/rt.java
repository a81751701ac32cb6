/*
 * Failure to encode a value, such as a type with no encoder.
 */
package unnamed;

public final class rt extends RuntimeException {
    public rt(String message) {
        super(message);
    }
}
