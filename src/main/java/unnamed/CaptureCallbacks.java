/*
 * Holder of an atomic list of capture callbacks, filled by PluginRouter kind 13.
 */
package unnamed;

public final class CaptureCallbacks {
    public AtomicValue callbacks;
}
