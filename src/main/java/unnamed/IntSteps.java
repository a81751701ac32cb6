/*
 * Progression of ints from a to b (its last element) by step c; X is the empty one.
 */
package unnamed;

public final class IntSteps implements Iterable<Integer> {
    public static final IntSteps X = new IntSteps(1, 0, 1);
    public final int a;
    public final int b;
    public final int c;

    public IntSteps(int first, int last, int step) {
        this.a = first;
        this.b = last;
        this.c = step;
    }

    @Override
    public final IntStepIterator iterator() {
        return new IntStepIterator(this.a, this.b, this.c);
    }
}
