package unnamed;

/** An auth call that sends a credential for the user; kind tells which call it is. */
public final class CredentialOperation extends AuthOperation {
    public final CredentialData credential;
    public final int kind;

    public CredentialOperation(CredentialData credential, int kind) {
        this.credential = credential;
        this.kind = kind;
    }
}
