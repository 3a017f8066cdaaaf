package unnamed;

/** Mutable fields of a session-close event: the mode config. */
public final class CloseRecordBuilder {
    public ModeConfig config;

    public CloseRecordBuilder() {
    }
}
