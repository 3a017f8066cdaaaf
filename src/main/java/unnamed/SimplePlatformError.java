package unnamed;

/** A plugin error for the Dart side with a code and a message and no details. */
public final class SimplePlatformError extends RuntimeException {
    public final String code;
    public final String message;

    public SimplePlatformError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
