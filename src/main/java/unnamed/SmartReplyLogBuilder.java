package unnamed;

/** Mutable fields of a smart reply log: its kind, the detection, the status and suggestion count. */
public final class SmartReplyLogBuilder {
    public final int kind;
    public DetectionLog detection;
    public SuggestionStatus status;
    public Integer suggestionCount;

    public SmartReplyLogBuilder(int kind) {
        this.kind = kind;
    }
}
