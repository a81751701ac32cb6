/* Auto-white-balance state of a capture result. */
package unnamed;

public enum WhiteBalanceState {
    UNKNOWN, INACTIVE, METERING, CONVERGED, LOCKED
}
