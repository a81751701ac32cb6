/* Auto-exposure state of a capture result. */
package unnamed;

public enum ExposureState {
    UNKNOWN, INACTIVE, SEARCHING, FLASH_REQUIRED, CONVERGED, LOCKED
}
