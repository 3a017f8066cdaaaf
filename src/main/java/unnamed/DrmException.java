package unnamed;

import java.io.IOException;

/** A DRM session failure; its cause is the platform DRM error. */
public class DrmException extends IOException {
    public DrmException(String message, Throwable cause) {
        super(message, cause);
    }
}
