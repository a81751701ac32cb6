/* Configuration of a use-case camera (PluginRouter kind 11). */
package unnamed;

public interface UseCaseConfig {
}
