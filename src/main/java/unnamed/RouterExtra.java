/*
 * Extra of a kind-3 PluginRouter.
 */
package unnamed;

public interface RouterExtra {
}
