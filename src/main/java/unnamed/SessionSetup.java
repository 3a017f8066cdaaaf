package unnamed;

/** A session's setup: its repeating capture. */
public final class SessionSetup {
    public final CaptureSetup g;

    public SessionSetup(CaptureSetup repeating) {
        this.g = repeating;
    }
}
