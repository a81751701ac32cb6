/*
 * The 3A states of the capture result a frame was taken with: auto-focus, auto-exposure and
 * auto-white-balance.
 */
package unnamed;

public final class CaptureResultData {
    public final FocusState a;
    public final ExposureState b;
    public final WhiteBalanceState c;

    public CaptureResultData(FocusState af, ExposureState ae, WhiteBalanceState awb) {
        this.a = af;
        this.b = ae;
        this.c = awb;
    }

    public FocusState getAfState() {
        return this.a;
    }

    public ExposureState getAeState() {
        return this.b;
    }

    public WhiteBalanceState getAwbState() {
        return this.c;
    }
}
