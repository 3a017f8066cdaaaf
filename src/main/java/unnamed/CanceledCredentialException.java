/*
 * Signals that the user cancelled a credential request, passing the platform's TYPE_USER_CANCELED
 * type string to FormatException.
 */
package unnamed;

/** The user cancelled the get-credential request. */
public final class CanceledCredentialException extends FormatException {
    public static final String TYPE = "android.credentials.GetCredentialException.TYPE_USER_CANCELED";

    public CanceledCredentialException(String message) {
        super(TYPE, message);
    }
}
