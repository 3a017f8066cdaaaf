package unnamed;

/** An inference call event, fixed from KeyFields: mode config (first), inference config (second), call record (third). */
public final class InferenceCallBuilder {
    public final Object modeConfig;
    public final Object config;
    public final Object call;

    public InferenceCallBuilder(KeyFields fields) {
        this.modeConfig = fields.first;
        this.config = fields.second;
        this.call = fields.third;
    }
}
