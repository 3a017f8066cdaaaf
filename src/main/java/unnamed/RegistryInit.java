package unnamed;

/** The one-time setup of the HPKE primitives. */
public final class RegistryInit {
    public static boolean initialized;

    private RegistryInit() {
    }

    /** Runs the setup once per process; later calls return at once. */
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
