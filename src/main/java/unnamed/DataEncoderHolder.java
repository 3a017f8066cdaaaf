package unnamed;

/** Holds the configuration (an EncoderConfig) that request bodies are encoded with. */
public final class DataEncoderHolder {
    public final Object config;

    public DataEncoderHolder(Object config) {
        this.config = config;
    }
}
