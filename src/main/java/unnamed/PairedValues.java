/*
 * Holds two ai values as a c30, first and second.
 */
package unnamed;

public final class PairedValues implements c30 {
    public final ai first;
    public final ai second;

    public PairedValues(ai first, ai second) {
        this.first = first;
        this.second = second;
    }
}
