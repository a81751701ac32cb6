/*
 * Stand-in for the log collection server that transports upload to: it keeps every event it
 * receives in EVENTS, as {destination, encoding, event}.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogServer {
    public static final List<Object[]> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void receive(LogDestination destination, PayloadEncoding encoding, LogEvent event) {
        EVENTS.add(new Object[] {destination, encoding, event});
    }
}
