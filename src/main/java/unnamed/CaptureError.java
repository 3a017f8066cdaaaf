package unnamed;

/** A failed still capture; code tells why (2: the image could not be acquired). */
public final class CaptureError extends Exception {
    public final int code;

    public CaptureError(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
