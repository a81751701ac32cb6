/*
 * Handler of decoded messages on a basic message channel; k answers through the reply.
 */
package unnamed;

public interface MessageHandler {
    void k(Object message, KeyReplyHandler reply);
}
