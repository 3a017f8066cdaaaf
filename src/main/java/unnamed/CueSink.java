package unnamed;

/** Receives parsed subtitle cues. */
public interface CueSink {
    void onCues(TimedCues cues);
}
