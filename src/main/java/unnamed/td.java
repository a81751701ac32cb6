/* Owner of a use-case camera (PluginRouter kind 11 keeps it with its config, ae). */
package unnamed;

public interface td {
}
