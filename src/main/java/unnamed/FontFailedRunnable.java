/*
 * Runnable that tells the font callback its request failed with the status.
 */
package unnamed;

public final class FontFailedRunnable implements Runnable {
    public final FontCallback callback;
    public final int status;

    public FontFailedRunnable(FontCallback callback, int status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        this.callback.onFailed(this.status);
    }
}
