/*
 * A response stream handed between owners; closing it frees it.
 */
package unnamed;

import java.io.Closeable;

public interface ResponseStream extends Closeable {
}
