/*
 * Reply of a message sent on a message channel, receiving the decoded answer.
 */
package unnamed;

public interface KeyReplyHandler {
    void handleKeyReply(Object reply);
}
