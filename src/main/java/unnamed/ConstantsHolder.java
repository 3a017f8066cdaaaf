package unnamed;

/** Shared constants of the muxer internals. */
public final class ConstantsHolder {
    /** An index or value that is not set. */
    public static final int DEFAULT = -1;

    private ConstantsHolder() {
    }
}
