// Stand-in for io.flutter.embedding.engine.FlutterJNI (Flutter embedding): only the members this app calls.
package io.flutter.embedding.engine;

/** The bridge to the Flutter engine's native side; the stand-in has no native side. */
public class FlutterJNI {
    public FlutterJNI() {
    }
}
