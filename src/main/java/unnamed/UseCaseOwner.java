/* Owner of a use-case camera (PluginRouter kind 11 keeps it with its config, UseCaseConfig). */
package unnamed;

public interface UseCaseOwner {
}
