/*
 * Log destination with its name: DEFAULT is the one logs go to, ENCODINGS the encodings it takes.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class LogDestination {
    public static final Set<PayloadEncoding> ENCODINGS = new HashSet<>(Arrays.asList(new PayloadEncoding("proto"), new PayloadEncoding("json")));
    public static final LogDestination DEFAULT = new LogDestination("log");
    public final String name;

    public LogDestination(String name) {
        this.name = name;
    }
}
