/*
 * Reader wrapper that queues the images its source reports. onImageAvailable (kind 10) counts
 * each report under lock; drain then acquires one image per counted report and queues it, closing
 * the oldest queued image when more than max are held.
 */
package unnamed;

import java.util.ArrayDeque;

public final class QueuedImageReader {
    public final Object lock = new Object();
    public int pendingCount;
    public final ArrayDeque<CameraImage> images = new ArrayDeque<>();
    public final int max;

    public QueuedImageReader(int max) {
        this.max = max;
    }

    public void drain(ImageReaderSource reader) {
        while (true) {
            synchronized (this.lock) {
                if (this.pendingCount <= 0) {
                    return;
                }
                this.pendingCount--;
            }
            CameraImage image = reader.acquireNextImage();
            if (image == null) {
                continue;
            }
            CameraImage dropped = null;
            synchronized (this.lock) {
                this.images.addLast(image);
                if (this.images.size() > this.max) {
                    dropped = this.images.removeFirst();
                }
            }
            if (dropped != null) {
                dropped.close();
            }
        }
    }
}
