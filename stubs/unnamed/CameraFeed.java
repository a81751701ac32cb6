/*
 * Stand-in for the device camera as CameraX offers it (Robolectric has no camera): bind asks the
 * preview for a surface and keeps the analyzer; feed hands it an upright frame (closed unseen
 * when unbound); unbind answers a done task, since frames are analyzed on the feeding thread;
 * the control keeps the zoom ratio.
 */
package unnamed;

import android.util.Size;

public final class CameraFeed implements CameraHandle, ZoomControl {
    public volatile float zoomRatio = 1f;
    private volatile MultiplexCallback analyzer;

    public void bind(SurfaceBinder preview, MultiplexCallback analyzer) {
        preview.bindSurface(new CameraSurfaceRequest(new Size(640, 480)));
        this.analyzer = analyzer;
    }

    public void feed(AnalysisImage.Source frame) {
        AnalysisImage image = new AnalysisImage(() -> 0, frame);
        MultiplexCallback analyzer = this.analyzer;
        if (analyzer == null) {
            image.close();
        } else {
            analyzer.analyzeImage(image);
        }
    }

    public PendingTask unbind() {
        this.analyzer = null;
        PendingTaskImpl done = new PendingTaskImpl();
        done.setResult(null);
        return done;
    }

    @Override
    public CameraControlHandle getControl() {
        return this;
    }

    @Override
    public void setZoomRatio(float ratio) {
        this.zoomRatio = ratio;
    }
}
