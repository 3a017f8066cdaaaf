package unnamed;

/** A feature needs a use case type (missingFeature) that the session lacks. */
public final class RequiredFeatureMissing {
    public final Object missingFeature;
    public final Object requestingFeature;

    public RequiredFeatureMissing(Object missingFeature, Object requestingFeature) {
        this.missingFeature = missingFeature;
        this.requestingFeature = requestingFeature;
    }

    @Override
    public String toString() {
        return "RequiredFeatureMissing(missing=" + missingFeature + ", requestedBy=" + requestingFeature + ")";
    }
}
