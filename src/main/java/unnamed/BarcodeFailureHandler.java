/*
 * Handles a failed scan of one frame: releases the frame and reports the failure's text to the
 * controller's error sink.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BarcodeFailureHandler implements FailureListener {
    private final BarcodeScannerController controller;
    private final AtomicBoolean released;
    private final ObjectHolder invertedBitmap;
    private final AnalysisImage frame;

    public BarcodeFailureHandler(BarcodeScannerController controller, AtomicBoolean released, ObjectHolder invertedBitmap, AnalysisImage frame) {
        this.controller = controller;
        this.released = released;
        this.invertedBitmap = invertedBitmap;
        this.frame = frame;
    }

    @Override
    public void onFailure(Exception exc) {
        BarcodeScannerController.releaseFrame(released, invertedBitmap, frame);
        new MultiplexCallback(13, controller.errorSink).onFailure(exc);
    }
}
