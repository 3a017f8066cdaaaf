package unnamed;

/** The DRM session a video codec decrypts its input with. */
public interface DrmSession {
}
