package unnamed;

/** The configuration a camera graph was created from; compared by identity. */
public final class CameraGraphConfig {
}
