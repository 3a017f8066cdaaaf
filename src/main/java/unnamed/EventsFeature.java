package unnamed;

/** The event setup feature of the app events SDK. */
public final class EventsFeature {
    public static final EventsFeature INSTANCE = new EventsFeature();
    /** Set while an events session check is running. */
    public static volatile boolean started;

    private EventsFeature() {
    }
}
