package unnamed;

/** Mutable fields of a prompt session's mode config. */
public final class ModeConfigBuilder {
    public final int kind;
    public GenerationMode mode;

    public ModeConfigBuilder(int kind) {
        this.kind = kind;
    }
}
