/*
 * A point (a, b).
 */
package unnamed;

public final class FloatPoint {
    public final float a;
    public final float b;

    public FloatPoint(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
