/*
 * A point (a, b).
 */
package unnamed;

public final class ah0 {
    public final float a;
    public final float b;

    public ah0(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
