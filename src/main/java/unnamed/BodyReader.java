/*
 * Body reader with a retry allowance U: b reads a whole body; a answers whether a failed step
 * (op) may be tried again, using up one retry (only I/O failures are retried).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BodyReader {
    public int U;

    public BodyReader(int retries) {
        this.U = retries;
    }

    public static boolean a(BodyReader reader, String op, Object detail, Exception e) {
        synchronized (reader) {
            if (!(e instanceof IOException) || reader.U <= 0) {
                return false;
            }
            reader.U--;
            return true;
        }
    }

    public static byte[] b(BodyReader reader, ResponseBody body) throws IOException {
        try (InputStream in = body.a()) {
            return in.readAllBytes();
        }
    }
}
