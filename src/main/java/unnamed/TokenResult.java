package unnamed;

/** A user's ID token result as sent to the Dart side in a reply. */
public final class TokenResult {
}
