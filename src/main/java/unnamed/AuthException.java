package unnamed;

/** An auth error for the Dart side: a code, a message and optional details. */
public final class AuthException extends RuntimeException {
    public final String code;
    public final Object details;

    public AuthException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
