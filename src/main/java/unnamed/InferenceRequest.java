package unnamed;

/** A request to the on-device inference service: the options it runs with. */
public final class InferenceRequest {
    public final Object options;

    public InferenceRequest(Object options) {
        this.options = options;
    }
}
