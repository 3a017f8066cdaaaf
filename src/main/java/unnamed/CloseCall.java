package unnamed;

/** A session-close event, fixed from the builder. */
public final class CloseCall {
    public final ModeConfig config;

    public CloseCall(CloseRecordBuilder builder) {
        this.config = builder.config;
    }
}
