package unnamed;

/** How the tracks of an extractor output are set up; DEFAULT is the plain setup. */
public final class TrackSettings {
    public static final TrackSettings DEFAULT = new TrackSettings();
}
