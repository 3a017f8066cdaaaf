package unnamed;

/**
 * Six slots whose meaning depends on kind. Kind 16, a prompt step's request: third the inference
 * call, fourth create, fifth close, sixth count-tokens. Kind 17, an inference config: temperature,
 * seed, top-k, candidate count, max output tokens and the modality records.
 */
public final class InferenceConfigBuilder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public InferenceConfigBuilder(int kind) {
        this.kind = kind;
    }
}
