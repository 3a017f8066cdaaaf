package unnamed;

/** Process-wide auth state, readied before a credential is sent. */
public final class AuthRuntime {
    public static volatile boolean prepared;

    private AuthRuntime() {
    }

    /** Marks the runtime ready; later calls change nothing. */
    public static void prepare() {
        prepared = true;
    }
}
