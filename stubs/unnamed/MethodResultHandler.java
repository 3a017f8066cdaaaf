// Stand-in for the Flutter engine's MethodChannel.Result (renamed into package unnamed): the answer
// to one method call from the Dart side.
package unnamed;

public interface MethodResultHandler {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
