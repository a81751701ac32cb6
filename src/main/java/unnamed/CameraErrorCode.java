/* Camera error code (value a); equal when the codes are. */
package unnamed;

public final class CameraErrorCode {
    public final int a;

    public CameraErrorCode(int code) {
        this.a = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CameraErrorCode && ((CameraErrorCode) obj).a == this.a;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.a);
    }

    @Override
    public String toString() {
        return "CameraError(value=" + this.a + ')';
    }
}
