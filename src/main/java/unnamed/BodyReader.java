/*
 * Body reader with retries left: readAll reads a whole body; mayRetry answers whether a failed step
 * (op) may be tried again, using up one retry (only I/O failures are retried).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BodyReader {
    public int retries;

    public BodyReader(int retries) {
        this.retries = retries;
    }

    public static boolean mayRetry(BodyReader reader, String op, Object detail, Exception e) {
        synchronized (reader) {
            if (!(e instanceof IOException) || reader.retries <= 0) {
                return false;
            }
            reader.retries--;
            return true;
        }
    }

    public static byte[] readAll(BodyReader reader, ResponseBody body) throws IOException {
        try (InputStream in = body.open()) {
            return in.readAllBytes();
        }
    }
}
