// Stand-in for the Flutter engine's EventChannel.EventSink (renamed into package unnamed): a stream
// of events to the Dart side.
package unnamed;

public interface DialerLauncher {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
