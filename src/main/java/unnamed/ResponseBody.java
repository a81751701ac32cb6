/*
 * A response body: open opens a fresh stream over it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseBody {
    InputStream open() throws IOException;
}
