/*
 * Runnable that tells the font callback a its request failed with status b.
 */
package unnamed;

public final class r1 implements Runnable {
    public final vk0 a;
    public final int b;

    public r1(vk0 a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        this.a.b(this.b);
    }
}
