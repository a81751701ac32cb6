/*
 * Log destination, named a: e is the one logs go to, d the encodings it takes.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class LogDestination {
    public static final Set<PayloadEncoding> d = new HashSet<>(Arrays.asList(new PayloadEncoding("proto"), new PayloadEncoding("json")));
    public static final LogDestination e = new LogDestination("log");
    public final String a;

    public LogDestination(String a) {
        this.a = a;
    }
}
