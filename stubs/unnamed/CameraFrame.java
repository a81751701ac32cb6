/*
 * Stand-in for a camera frame (Robolectric has no camera): a YUV_420_888 image of grey levels
 * (one byte a pixel, neutral chroma), or no media image without them; closes counts closings.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class CameraFrame extends Image implements AnalysisImage.Source {
    private final int width;
    private final int height;
    private final byte[] grey;
    public int closes;

    public CameraFrame(int width, int height, byte[] grey) {
        this.width = width;
        this.height = height;
        this.grey = grey;
    }

    @Override
    public Image getImage() {
        return grey == null ? null : this;
    }

    @Override
    public Plane[] getPlanes() {
        int chromaWidth = (width + 1) / 2;
        byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
        Arrays.fill(chroma, (byte) 128);
        return new Plane[]{plane(grey, width), plane(chroma, chromaWidth), plane(chroma, chromaWidth)};
    }

    private static Plane plane(byte[] data, int rowStride) {
        return new Plane() {
            public int getRowStride() {
                return rowStride;
            }

            public int getPixelStride() {
                return 1;
            }

            public ByteBuffer getBuffer() {
                return ByteBuffer.wrap(data);
            }
        };
    }

    @Override
    public void close() {
        // Only counts closings: a closed frame still answers getPlanes, where Android's Image
        // throws IllegalStateException.
        closes++;
    }

    public int getFormat() {
        return ImageFormat.YUV_420_888;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Always 0, where a real camera image carries its capture time.
     */
    public long getTimestamp() {
        return 0;
    }

    public int getTransform() {
        return 0;
    }

    public int getScalingMode() {
        return 0;
    }
}
