package unnamed;

/** The get-credential request was interrupted and may be retried. */
public final class InterruptedCredentialException extends FormatException {
    public static final String TYPE = "android.credentials.GetCredentialException.TYPE_INTERRUPTED";

    public InterruptedCredentialException(String message) {
        super(TYPE, message);
    }
}
