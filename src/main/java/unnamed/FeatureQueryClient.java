package unnamed;

/** Asks the camera whether a graph configuration is supported; answers a SupportResult. */
public interface FeatureQueryClient {
    Object isSupported(CameraGraphConfig config, Object continuation);
}
