/*
 * Log destination, named a: e is the one logs go to, d the encodings it takes.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class o9 {
    public static final Set<qt> d = new HashSet<>(Arrays.asList(new qt("proto"), new qt("json")));
    public static final o9 e = new o9("log");
    public final String a;

    public o9(String a) {
        this.a = a;
    }
}
