// Stand-in for the Flutter engine's EventChannel.StreamHandler (renamed into package unnamed): the
// native side of an event stream, told when the Dart side starts and stops listening.
package unnamed;

public interface StreamSubscriber {
    /** The Dart side started listening; events go to the sink until onCancel. */
    void onListen(Object arguments, DialerLauncher events);

    /** The Dart side stopped listening. */
    void onCancel(Object arguments);
}
