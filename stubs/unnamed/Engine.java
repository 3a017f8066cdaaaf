// Stand-in for the Flutter embedding's FlutterEngine (renamed into package unnamed) as the headless
// background engine: only the members this app calls (executor.messenger, executeDartEntrypoint, destroy).
package unnamed;

import android.content.Context;

public final class Engine {
    /** Stand-in for DartExecutor.DartEntrypoint: the Dart bundle and the function that the engine runs. */
    public static final class DartEntrypoint {
        public final String pathToBundle;
        public final String functionName;

        public DartEntrypoint(String pathToBundle, String functionName) {
            this.pathToBundle = pathToBundle;
            this.functionName = functionName;
        }
    }

    /** Stand-in for the engine's DartExecutor: the messenger that its channels run on. */
    public static final class Executor {
        public final ChannelMessenger messenger = new ChannelMessenger();
        /** The entry point that was started, or null; the Dart side stand-in runs no Dart code. */
        public DartEntrypoint entrypoint;
        public Object entrypointArgs;

        public void executeDartEntrypoint(DartEntrypoint entrypoint, Object args) {
            this.entrypoint = entrypoint;
            this.entrypointArgs = args;
        }
    }

    public final Executor executor = new Executor();
    public boolean destroyed;

    public Engine() {
    }

    /** An engine for the given (application) context. */
    public Engine(Context context) {
    }

    /** Ends the engine: its channels lose their handlers. */
    public void destroy() {
        destroyed = true;
        executor.messenger.handlers.clear();
    }
}
