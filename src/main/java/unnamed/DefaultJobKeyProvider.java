package unnamed;

/** The channel factory's shared constants: the buffer size used when none is asked for. */
public final class DefaultJobKeyProvider {
    public static final DefaultJobKeyProvider instance = new DefaultJobKeyProvider();

    /** Buffer size of a channel created with the default capacity. */
    public static final int DEFAULT_CAPACITY = 64;

    private DefaultJobKeyProvider() {
    }
}
