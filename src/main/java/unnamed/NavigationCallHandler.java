package unnamed;

/** Handler of the navigation channel: the engine answers its calls with nothing. */
public final class NavigationCallHandler implements MethodCallHandler {
    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        result.success(null);
    }
}
