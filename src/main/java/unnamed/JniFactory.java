package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

/** Makes the Flutter engine's JNI bridge objects; kind only tells its users apart. */
public final class JniFactory {
    public final int kind;

    public JniFactory(int kind) {
        this.kind = kind;
    }

    public FlutterJNI provideFlutterJNI() {
        return new FlutterJNI();
    }
}
