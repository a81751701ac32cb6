/*
 * Runnable picked by kind over one target. Kind 15 ends a barcode controller's throttle, so the
 * next frame is scanned again. Kind 4 closes a response stream (a ResponseStream).
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 4:
                try {
                    ((ResponseStream) this.target).close();
                } catch (java.io.IOException ignored) {
                    // A stream that fails to close is gone all the same
                }
                return;
            case 15:
                ((BarcodeScannerController) this.target).throttled = false;
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
