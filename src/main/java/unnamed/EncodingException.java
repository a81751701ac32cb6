/*
 * Failure to encode a value, such as a type with no encoder.
 */
package unnamed;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
