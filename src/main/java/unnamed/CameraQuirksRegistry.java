package unnamed;

/** Holds the device's camera quirks, made on first use. */
public final class CameraQuirksRegistry {
    public static CameraQuirks registry;

    private CameraQuirksRegistry() {
    }

    public static synchronized CameraQuirks getInstance() {
        if (registry == null) {
            registry = new CameraQuirks();
        }
        return registry;
    }
}
