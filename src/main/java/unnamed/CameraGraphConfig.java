package unnamed;

/** The configuration a camera graph was created from; compared by identity. */
public final class CameraGraphConfig {
    public final java.util.Map sessionParameters = new java.util.LinkedHashMap();
    public final java.util.List<CameraStreamConfig> streams = new java.util.ArrayList<>();
}
