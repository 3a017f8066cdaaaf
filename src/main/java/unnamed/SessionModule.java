package unnamed;

/** What a session component is made from: the session config and the capture processor. */
public final class SessionModule {
    public final SessionConfig sessionConfig;
    public final CaptureSequenceProcessor captureSequenceProcessor;

    public SessionModule(SessionConfig sessionConfig, CaptureSequenceProcessor captureSequenceProcessor) {
        this.sessionConfig = sessionConfig;
        this.captureSequenceProcessor = captureSequenceProcessor;
    }
}
