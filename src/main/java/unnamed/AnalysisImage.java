/*
 * A frame for the barcode analyzer: the camera's info on it and the frame (source), whose media
 * image may be missing. close gives the frame back.
 */
package unnamed;

import android.media.Image;

public final class AnalysisImage {
    public final FrameInfo info;
    public final Source source;

    public AnalysisImage(FrameInfo info, Source source) {
        this.info = info;
        this.source = source;
    }

    public void close() {
        this.source.close();
    }

    /** A camera frame: its media image (null when it has none) and its release. */
    public interface Source {
        Image getImage();

        void close();
    }
}
