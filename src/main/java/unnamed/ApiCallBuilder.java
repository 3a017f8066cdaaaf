package unnamed;

import java.util.Arrays;

/** Builds a Play services call: the features it needs, what runs it and its method key. */
public final class ApiCallBuilder {
    /** A built call. */
    public static final class Call {
        public final ApiFeature[] features;
        public final PnvRemoteCall runner;
        public final int methodKey;

        Call(ApiFeature[] features, PnvRemoteCall runner, int methodKey) {
            this.features = features;
            this.runner = runner;
            this.methodKey = methodKey;
        }
    }

    public ApiFeature[] features;
    public PnvRemoteCall runner;
    public int methodKey;

    public static ApiCallBuilder create() {
        return new ApiCallBuilder();
    }

    public Call build() {
        if (runner == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return new Call(features == null ? new ApiFeature[0] : Arrays.copyOf(features, features.length), runner, methodKey);
    }
}
