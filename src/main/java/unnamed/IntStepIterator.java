/*
 * Iterator of an int progression: hasMore tells whether nextInt has another value.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntStepIterator implements Iterator<Integer> {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int nextValue;

    public IntStepIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.nextValue = this.hasMore ? first : last;
    }

    public final int nextInt() {
        int value = this.nextValue;
        // For example, with first 1, last 5 and step 2, the calls return 1, 3 and 5. Reaching last
        // clears hasMore instead of stepping past it.
        if (value != this.last) {
            this.nextValue = value + this.step;
        } else if (this.hasMore) {
            this.hasMore = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }
}
