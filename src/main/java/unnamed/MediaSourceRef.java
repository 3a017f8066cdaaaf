package unnamed;

/** The time base of an encoder's input timestamps. */
public final class MediaSourceRef {
}
