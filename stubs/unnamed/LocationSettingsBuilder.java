// Stand-in for Play services' TaskApiCall.Builder (renamed into package unnamed): only the members
// this app calls.
package unnamed;

/** Collects the parts of one api call: the features it needs, what it runs and its method key. */
public final class LocationSettingsBuilder {
    public ApiFeature[] apis;
    public CameraBinder binder;
    public int taskCode;

    public static LocationSettingsBuilder builder() {
        return new LocationSettingsBuilder();
    }

    public ApiCall build() {
        return new ApiCall(apis, binder, taskCode);
    }

    /** One built api call. */
    public static final class ApiCall {
        public final ApiFeature[] features;
        public final CameraBinder remoteCall;
        public final int methodKey;

        public ApiCall(ApiFeature[] features, CameraBinder remoteCall, int methodKey) {
            this.features = features;
            this.remoteCall = remoteCall;
            this.methodKey = methodKey;
        }
    }
}
