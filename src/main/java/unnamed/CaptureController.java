/*
 * Zero-shutter-lag capture control: owns the ring buffer that onImageAvailable (default kind)
 * fills from the reprocessing reader with settled frames, closing the ones it drops.
 */
package unnamed;

public final class CaptureController {
    public final ImageRingBuffer imageBuffer = new ImageRingBuffer(new DiscardListener());
}
