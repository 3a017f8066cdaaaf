package unnamed;

/** The configuration an AudioOutput is set up with before it starts. */
public final class OutputConfig {
}
