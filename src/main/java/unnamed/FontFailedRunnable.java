/*
 * Runnable that tells the font callback a its request failed with status b.
 */
package unnamed;

public final class FontFailedRunnable implements Runnable {
    public final FontCallback a;
    public final int b;

    public FontFailedRunnable(FontCallback a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        this.a.b(this.b);
    }
}
