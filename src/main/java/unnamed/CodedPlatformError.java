package unnamed;

/** A plugin error for the Dart side with a code and a message and no details. */
public final class CodedPlatformError extends RuntimeException {
    public final String code;
    public final String message;

    public CodedPlatformError(String code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
