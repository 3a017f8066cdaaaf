package unnamed;

/** A session-create event, fixed from the builder. */
public final class CreateCall {
    public final ModeConfig config;

    public CreateCall(CreateRecordBuilder builder) {
        this.config = builder.config;
    }
}
