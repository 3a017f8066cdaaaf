package unnamed;

/** A smart reply log, fixed from the builder's fields at construction. */
public final class SmartReplyLog {
    public final int kind;
    public final DetectionLog detection;
    public final SuggestionStatus status;
    public final Integer suggestionCount;

    public SmartReplyLog(SmartReplyLogBuilder builder) {
        this.kind = builder.kind;
        this.detection = builder.detection;
        this.status = builder.status;
        this.suggestionCount = builder.suggestionCount;
    }
}
