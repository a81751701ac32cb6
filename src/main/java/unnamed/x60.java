/*
 * Progression of ints from a to b (its last element) by step c; X is the empty one.
 */
package unnamed;

public final class x60 implements Iterable<Integer> {
    public static final x60 X = new x60(1, 0, 1);
    public final int a;
    public final int b;
    public final int c;

    public x60(int first, int last, int step) {
        this.a = first;
        this.b = last;
        this.c = step;
    }

    @Override
    public final w60 iterator() {
        return new w60(this.a, this.b, this.c);
    }
}
