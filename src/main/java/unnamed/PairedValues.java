/*
 * Holds two PairedValue values as a TwoValues, first and second.
 */
package unnamed;

public final class PairedValues implements TwoValues {
    public final PairedValue first;
    public final PairedValue second;

    public PairedValues(PairedValue first, PairedValue second) {
        this.first = first;
        this.second = second;
    }
}
