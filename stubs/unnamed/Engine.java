// Stand-in for the Flutter embedding's FlutterEngine (renamed into package unnamed) as the headless
// background engine: only the members this app calls (executor.messenger).
package unnamed;

public final class Engine {
    /** Stand-in for the engine's DartExecutor: the messenger that its channels run on. */
    public static final class Executor {
        public final ChannelMessenger messenger = new ChannelMessenger();
    }

    public final Executor executor = new Executor();
}
