/*
 * Handler of decoded messages on a basic message channel; k answers through the reply.
 */
package unnamed;

public interface h8 {
    void k(Object message, KeyReplyHandler reply);
}
