package unnamed;

/** Whether the event setup feature of the app events SDK is available. */
public final class FeatureCheck {
    public static final FeatureCheck INSTANCE = new FeatureCheck();
    public static final Availability availability = new Availability();

    private FeatureCheck() {
    }

    /** Loads the feature switches; they start disabled until enabled. */
    public void ensureLoaded() {
    }

    /** Whether event setup is enabled for the app. */
    public static final class Availability {
        public volatile boolean enabled;

        public boolean isAvailable() {
            return enabled;
        }
    }
}
