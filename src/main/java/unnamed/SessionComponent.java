package unnamed;

/** The scope of one camera session on a graph; the session is made once, on its first get. */
public final class SessionComponent {
    public final GraphComponent graphComponent;
    public final SessionModule module;
    public final ValueSupplier session;

    public SessionComponent(GraphComponent graphComponent, SessionModule module) {
        this.graphComponent = graphComponent;
        this.module = module;
        this.session = MemoizingProvider.of(
                () -> new CameraSession(graphComponent, module.sessionConfig, module.captureSequenceProcessor));
    }
}
