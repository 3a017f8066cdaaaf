package unnamed;

/** The media format of the frames written to an AudioOutput. */
public final class Format {
}
