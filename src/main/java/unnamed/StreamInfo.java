package unnamed;

/** The properties of the video stream a codec is fed. */
public final class StreamInfo {
}
