/*
 * Binary messenger that the activity hands to its plugins.
 */
package unnamed;

public interface PluginMessenger extends BinaryMessenger {
}
