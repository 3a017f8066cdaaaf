package unnamed;

/** An auth credential as sent to the Dart side in a reply. */
public final class AuthCredentialHolder {
}
