package unnamed;

/** A prompt session's mode config, fixed from the builder. */
public final class ModeConfig {
    public final GenerationMode mode;

    public ModeConfig(ModeConfigBuilder builder) {
        this.mode = builder.mode;
    }
}
