/*
 * Immutable record of why something closed, stamped with elapsed-realtime nanoseconds at
 * construction, with an optional CameraErrorCode code and exception. Bits 4 and 8 of mask drop the error code
 * and the exception, so mask 12 keeps only reason and timestamp. Equality and hashing cover all
 * four fields, so instances built at different moments differ unless their timestamps coincide.
 */
package unnamed;

import android.os.SystemClock;

public final class ClosingInfo {
    public final CameraErrorCode errorCode;
    public final Throwable exception;
    public final CloseReason reason;
    public final long timestampNanos;

    public ClosingInfo(CloseReason reason, CameraErrorCode errorCode, Exception exception, int mask) {
        // Uses the monotonic clock, so wall-clock changes do not affect it.
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        CameraErrorCode resolvedErrorCode = (mask & 4) != 0 ? null : errorCode;
        Throwable resolvedException = (mask & 8) != 0 ? null : exception;
        this.reason = reason;
        this.timestampNanos = elapsedRealtimeNanos;
        this.errorCode = resolvedErrorCode;
        this.exception = resolvedException;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClosingInfo)) {
            return false;
        }
        ClosingInfo closingInfo = (ClosingInfo) obj;
        if (this.reason == closingInfo.reason && this.timestampNanos == closingInfo.timestampNanos && Equality.areEqual(this.errorCode, closingInfo.errorCode) && Equality.areEqual(this.exception, closingInfo.exception)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.reason.hashCode();
        // A 31-multiplier chain over reason, timestamp, the code's a value and the exception,
        // where nulls add 0.
        int hashCode2 = (Long.hashCode(this.timestampNanos) + (hashCode * 31)) * 31;
        CameraErrorCode code = this.errorCode;
        int hashCode3 = (hashCode2 + (code == null ? 0 : Integer.hashCode(code.a))) * 31;
        Throwable th = this.exception;
        return hashCode3 + (th != null ? th.hashCode() : 0);
    }

    public final String toString() {
        return "ClosingInfo(reason=" + this.reason + ", closingTimestamp=" + DurationText.format(this.timestampNanos) + ", errorCode=" + this.errorCode + ", exception=" + this.exception + ')';
    }
}
