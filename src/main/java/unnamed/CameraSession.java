package unnamed;

/** A capture session of a camera graph, made from a session config and a capture processor. */
public final class CameraSession {
    public final GraphComponent graph;
    public final SessionConfig config;
    public final CaptureSequenceProcessor captureSequenceProcessor;

    public CameraSession(GraphComponent graph, SessionConfig config, CaptureSequenceProcessor captureSequenceProcessor) {
        this.graph = graph;
        this.config = config;
        this.captureSequenceProcessor = captureSequenceProcessor;
    }
}
