package unnamed;

/** A feature query's answer: 1 supported, 2 unsupported, anything else unknown. */
public final class SupportResult {
    public final int code;

    public SupportResult(int code) {
        this.code = code;
    }
}
