/*
 * Handler of method calls arriving on a method channel.
 */
package unnamed;

import java.io.IOException;

public interface ChannelCallHandler {
    void onMethodCall(CallData call, ChannelResult result) throws IOException;
}
