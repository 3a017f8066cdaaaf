package unnamed;

/** How a prompt session generates: unspecified or regenerative. */
public enum GenerationMode {
    GENERATION_MODE_UNSPECIFIED,
    GENERATION_MODE_REGENERATIVE
}
