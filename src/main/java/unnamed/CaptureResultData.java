/*
 * The 3A states of the capture result a frame was taken with: auto-focus, auto-exposure and
 * auto-white-balance.
 */
package unnamed;

public final class CaptureResultData {
    public final FocusState af;
    public final ExposureState ae;
    public final WhiteBalanceState awb;

    public CaptureResultData(FocusState af, ExposureState ae, WhiteBalanceState awb) {
        this.af = af;
        this.ae = ae;
        this.awb = awb;
    }

    public FocusState getAfState() {
        return this.af;
    }

    public ExposureState getAeState() {
        return this.ae;
    }

    public WhiteBalanceState getAwbState() {
        return this.awb;
    }
}
