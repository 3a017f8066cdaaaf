package unnamed;

/** Mutable fields of a session-create event: the mode config. */
public final class CreateRecordBuilder {
    public final int kind;
    public ModeConfig config;

    public CreateRecordBuilder(int kind, boolean unused) {
        this.kind = kind;
    }
}
