package unnamed;

/** Told about changes of the stream a video codec plays. */
public interface StreamCallback {
}
