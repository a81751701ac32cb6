/*
 * The shared empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class jt {
    public static final Set U = Collections.emptySet();
}
