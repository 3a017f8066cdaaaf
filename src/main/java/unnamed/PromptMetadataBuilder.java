package unnamed;

/**
 * Kind 11: mutable prompt metadata (characters of the prompt, prefix included, and of the prefix).
 * Made from an InferenceConfigBuilder: the metric event of one prompt step, holding its request.
 */
public final class PromptMetadataBuilder {
    public final int kind;
    public Integer promptCharacters;
    public Integer prefixCharacters;
    public InferenceConfigBuilder request;

    public PromptMetadataBuilder(int kind) {
        this.kind = kind;
    }

    public PromptMetadataBuilder(InferenceConfigBuilder request) {
        this.kind = 0;
        this.request = request;
    }
}
