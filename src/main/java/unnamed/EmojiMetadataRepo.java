/*
 * Metadata repository of an emoji font, the source a kind-18 PluginRouter checks glyphs for.
 */
package unnamed;

public interface EmojiMetadataRepo {
}
