package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.concurrent.ExecutorService;

/** The Flutter loader: whether it was started and initialized, its JNI bridge and worker pool. */
public final class FlutterLoaderState {
    public boolean initialized;
    public boolean started;
    public FlutterJNI flutterJni;
    public ExecutorService executorService;
}
