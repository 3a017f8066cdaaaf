package unnamed;

/** The options of an image loader's transcode step; the transcoders seen so far read none. */
public final class TranscodeOptions {
}
