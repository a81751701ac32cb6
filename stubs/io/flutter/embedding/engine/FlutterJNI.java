/*
 * Stand-in for the engine's native interface; the loader only keeps an instance.
 */
package io.flutter.embedding.engine;

public class FlutterJNI {
}
