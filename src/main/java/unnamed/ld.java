/* Camera error code (value a); equal when the codes are. */
package unnamed;

public final class ld {
    public final int a;

    public ld(int code) {
        this.a = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ld && ((ld) obj).a == this.a;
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
