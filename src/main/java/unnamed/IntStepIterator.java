/*
 * Iterator of an int progression: W tells whether nextInt has another value.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntStepIterator implements Iterator<Integer> {
    public final int U;
    public final int V;
    public boolean W;
    public int X;

    public IntStepIterator(int first, int last, int step) {
        this.U = step;
        this.V = last;
        this.W = step > 0 ? first <= last : first >= last;
        this.X = this.W ? first : last;
    }

    public final int nextInt() {
        int value = this.X;
        if (value != this.V) {
            this.X = value + this.U;
        } else if (this.W) {
            this.W = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.W;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }
}
