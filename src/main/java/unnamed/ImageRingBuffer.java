/*
 * Ring buffer of the newest settled capture frames (for zero-shutter-lag capture): images holds
 * them newest first, at most three; removeOldest takes the last one out. All access is under lock.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ImageRingBuffer {
    public final Object lock = new Object();
    public final ArrayDeque<CameraImage> images = new ArrayDeque<>();
    public final DiscardListener listener;

    public ImageRingBuffer(DiscardListener listener) {
        this.listener = listener;
    }

    public CameraImage removeOldest() {
        synchronized (this.lock) {
            return this.images.removeLast();
        }
    }
}
