package unnamed;

/** A get-credential failure of unknown type. */
public final class CredentialTypeException extends FormatException {
    public static final String TYPE = "android.credentials.GetCredentialException.TYPE_UNKNOWN";

    public CredentialTypeException(String message) {
        super(TYPE, message);
    }
}
