/*
 * Encoder of an object as a message of fields (its context a ProtobufWriter).
 */
package unnamed;

public interface MessageEncoder extends ObjectEncoder {
}
