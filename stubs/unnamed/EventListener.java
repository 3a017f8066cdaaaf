// Stand-in for the Flutter engine's MethodChannel (renamed into package unnamed): a named channel
// on the engine's messenger. Calls from the Dart side reach its handler; send is invokeMethod, a
// call from native code to the Dart side.
package unnamed;

public final class EventListener {
    public final ChannelMessenger messenger;
    public final String name;

    public EventListener(ChannelMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setHandler(name, handler);
    }

    public void send(String method, Object arguments, MethodResultHandler callback) {
        messenger.toDart(name, method, arguments, callback);
    }
}
