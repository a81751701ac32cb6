/*
 * Thrown when zoom is asked of a scanner that has no camera.
 */
package unnamed;

public final class NoCameraException extends Exception {
}
