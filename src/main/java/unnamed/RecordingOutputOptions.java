package unnamed;

/** The output options of a video recording; its string form names the internal options class. */
public final class RecordingOutputOptions {
}
