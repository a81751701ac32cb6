/*
 * Progression of ints from first to last by step; EMPTY is the empty one.
 */
package unnamed;

public final class IntSteps implements Iterable<Integer> {
    public static final IntSteps EMPTY = new IntSteps(1, 0, 1);
    public final int first;
    public final int last;
    public final int step;

    public IntSteps(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public final IntStepIterator iterator() {
        return new IntStepIterator(this.first, this.last, this.step);
    }
}
