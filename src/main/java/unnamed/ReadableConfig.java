package unnamed;

/** A camera use case configuration that options can be read from. */
public interface ReadableConfig {
}
