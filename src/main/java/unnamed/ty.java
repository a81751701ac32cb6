/*
 * Body reader with a retry allowance U: b reads a whole body; a answers whether a failed step
 * (op) may be tried again, using up one retry (only I/O failures are retried).
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ty {
    public int U;

    public ty(int retries) {
        this.U = retries;
    }

    public static boolean a(ty reader, String op, Object detail, Exception e) {
        synchronized (reader) {
            if (!(e instanceof IOException) || reader.U <= 0) {
                return false;
            }
            reader.U--;
            return true;
        }
    }

    public static byte[] b(ty reader, bt0 body) throws IOException {
        try (InputStream in = body.a()) {
            return in.readAllBytes();
        }
    }
}
