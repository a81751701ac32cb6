/*
 * The shared empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class gt {
    public static final List U = Collections.emptyList();
}
