/*
 * Span over a run of text shown as one emoji; deleteSpanAtCursor deletes the run whole.
 */
package unnamed;

public final class EmojiSpan {
}
