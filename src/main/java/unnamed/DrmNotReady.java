package unnamed;

/** The DRM session was used before its keys were loaded. */
public class DrmNotReady extends Exception {
    public DrmNotReady(String message, Throwable cause) {
        super(message, cause);
    }
}
