package unnamed;

/** A feature query's request: the graph configuration to check. */
public final class FeatureQueryRequest {
    public final CameraGraphConfig config;

    public FeatureQueryRequest(CameraGraphConfig config) {
        this.config = config;
    }
}
