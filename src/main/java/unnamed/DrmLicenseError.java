package unnamed;

/** The DRM licence request failed. */
public class DrmLicenseError extends Exception {
    public DrmLicenseError(String message, Throwable cause) {
        super(message, cause);
    }
}
