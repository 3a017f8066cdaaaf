package unnamed;

/** What the camera tells about itself for feature group resolution. */
public interface CameraInfoProvider {
    int getLensFacing();

    /** Whether the camera can run all of these features at once. */
    boolean isFeatureGroupSupported(java.util.Set features);
}
