// Stand-in for the Flutter engine's MethodChannel (renamed into package unnamed) as the recorder
// plugin names it: only the members this app calls. Calls to the Dart side go to the messenger's
// Dart-side stand-in, like EventListener.send.
package unnamed;

public final class PlatformChannel {
    public final ChannelMessenger messenger;
    public final String name;

    public PlatformChannel(ChannelMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** A channel with its codec and task queue (the stand-in messenger carries objects, so neither is used). */
    public PlatformChannel(ChannelMessenger messenger, String name, Object codec, Object taskQueue) {
        this(messenger, name);
    }

    /** A channel on the messenger of a channel host. */
    public PlatformChannel(ChannelHost host, String name, Object codec, Object taskQueue) {
        this(host.messenger, name);
    }

    /** Sets the handler of calls from the Dart side; only a MethodCallHandler can answer them. */
    public void setHandler(Object handler) {
        messenger.setHandler(name, handler instanceof MethodCallHandler ? (MethodCallHandler) handler : null);
    }

    /** Calls method on the Dart side; callback, when not null, gets the Dart side's answer. */
    public void invokeMethod(String method, Object arguments, MethodResultHandler callback) {
        messenger.toDart(name, method, arguments, callback);
    }
}
