package unnamed;

/** The configuration of the camera the use cases run on. */
public final class UseCaseCameraConfig {
    public final PipelineConfig pipelineConfig;

    public UseCaseCameraConfig(PipelineConfig pipelineConfig) {
        this.pipelineConfig = pipelineConfig;
    }

    public PipelineConfig getPipelineConfig() {
        return pipelineConfig;
    }
}
