package unnamed;

/** Throwing helpers for feature resolution. */
public final class Logger2 {
    private Logger2() {
    }

    /** Always throws IllegalArgumentException: missing + text + requesting. */
    public static void throwMissingRequirement(Object missing, String text, Object requesting) {
        throw new IllegalArgumentException(missing + text + requesting);
    }
}
