/*
 * Flutter loader state: a initialized, b started, f the engine's native interface, g the
 * executor that loads in the background.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

public final class FlutterLoader {
    public boolean a;
    public boolean b;
    public FlutterJNI f;
    public ExecutorService g;
}
