package unnamed;

/** What is known of one camera. */
public abstract class CameraProperties {
    /** The camera's static metadata. */
    public CameraMetadataSource metadata;
}
