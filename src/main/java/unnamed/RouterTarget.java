/*
 * Target kept by a kind-3 PluginRouter.
 */
package unnamed;

public interface RouterTarget {
}
