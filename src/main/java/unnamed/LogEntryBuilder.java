package unnamed;

/** One usage-log entry being filled: the model type and the feature's log payload. */
public final class LogEntryBuilder {
    public ModelType modelType;
    public SmartReplyLog payload;

    public LogEntryBuilder() {
    }
}
