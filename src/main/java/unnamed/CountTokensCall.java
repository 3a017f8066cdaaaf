package unnamed;

/** A count-tokens call event, fixed from KeyFields: mode config (first), call record (second), token count (third). */
public final class CountTokensCall {
    public final Object modeConfig;
    public final Object call;
    public final Object tokenCount;

    public CountTokensCall(KeyFields fields) {
        this.modeConfig = fields.first;
        this.call = fields.second;
        this.tokenCount = fields.third;
    }
}
