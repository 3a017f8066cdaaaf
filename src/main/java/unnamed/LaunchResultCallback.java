package unnamed;

/** Receives the result of an activity or intent-sender launch. */
public interface LaunchResultCallback {
    void onLaunchResult(Object result);
}
