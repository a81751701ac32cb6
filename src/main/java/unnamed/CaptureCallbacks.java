/*
 * Holder of an atomic list of capture callbacks (a), filled by PluginRouter kind 13.
 */
package unnamed;

public final class CaptureCallbacks {
    public AtomicValue a;
}
