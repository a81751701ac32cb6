/*
 * The ring buffer's on-remove callback, which closes every image the buffer drops. Its one action
 * (close) is done inline by onImageAvailable, which only checks that the listener is present.
 */
package unnamed;

public final class DiscardListener {
}
