package unnamed;

/** What is known of one camera. */
public abstract class CameraProperties {
}
