// Stand-in for the Flutter engine's MethodChannel.MethodCallHandler (renamed into package unnamed).
package unnamed;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResultHandler result);
}
