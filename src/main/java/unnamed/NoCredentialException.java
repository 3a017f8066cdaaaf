package unnamed;

/** No credential was available for the request. */
public final class NoCredentialException extends FormatException {
    public static final String TYPE = "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL";

    public NoCredentialException(String message) {
        super(TYPE, message);
    }
}
