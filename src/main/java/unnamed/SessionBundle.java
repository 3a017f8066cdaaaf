package unnamed;

/** What a camera session offers a feature query: its client, null when the camera has none. */
public final class SessionBundle {
    public final FeatureQueryClient featureQuery;

    public SessionBundle(FeatureQueryClient featureQuery) {
        this.featureQuery = featureQuery;
    }
}
