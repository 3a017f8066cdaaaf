package unnamed;

/** The token that grants access to secret key material; DEFAULT is the one the library passes itself. */
public final class SecretAccess {
    public static final SecretAccess DEFAULT = new SecretAccess();

    private SecretAccess() {
    }
}
