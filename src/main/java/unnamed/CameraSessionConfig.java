package unnamed;

/** A camera session request: its use cases and required and preferred features. */
public final class CameraSessionConfig {
    public final java.util.List useCases;
    public final java.util.Set requiredFeatures;
    /** In order of preference, most wanted first. */
    public final java.util.List preferredFeatures;

    public CameraSessionConfig(java.util.List useCases, java.util.Set requiredFeatures, java.util.List preferredFeatures) {
        this.useCases = useCases;
        this.requiredFeatures = requiredFeatures;
        this.preferredFeatures = preferredFeatures;
    }

    @Override
    public String toString() {
        return "SessionConfig(useCases=" + useCases + ", requiredFeatures=" + requiredFeatures + ", preferredFeatures=" + preferredFeatures + ")";
    }
}
