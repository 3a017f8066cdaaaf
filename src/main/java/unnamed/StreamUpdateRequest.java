package unnamed;

/** A video stream update waiting for the first capture that carries it. */
public final class StreamUpdateRequest {
    public final RepeatingConfigBuilder configBuilder;

    public StreamUpdateRequest(RepeatingConfigBuilder configBuilder) {
        this.configBuilder = configBuilder;
    }
}
