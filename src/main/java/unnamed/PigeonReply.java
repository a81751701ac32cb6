/*
 * Merged reply of Pigeon callback messages, picked by kind. Kinds 6 (characteristic read) and 8
 * (descriptor read) decode Dart's reply list: one element is the read result handed to the GattReadAnswer;
 * three are an error (code, message, details), which is logged and answered as a failure; no
 * reply means the channel is not connected.
 */
package unnamed;

import java.util.List;

public final class PigeonReply implements KeyReplyHandler {
    public final int kind;
    public final GattReadAnswer answer;
    public final String channel;

    public PigeonReply(int kind, GattReadAnswer answer, String channel) {
        this.kind = kind;
        this.answer = answer;
        this.channel = channel;
    }

    @Override
    public final void handleKeyReply(Object reply) {
        switch (this.kind) {
            case 6:
            case 8:
                if (!(reply instanceof List)) {
                    BleLog.error("Unable to establish connection on channel: " + this.channel);
                    this.answer.fail();
                    return;
                }
                List list = (List) reply;
                if (list.size() > 1) {
                    BleLog.error(this.channel + " failed: " + list.get(0) + ": " + list.get(1));
                    this.answer.fail();
                    return;
                }
                this.answer.send((List) list.get(0));
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
