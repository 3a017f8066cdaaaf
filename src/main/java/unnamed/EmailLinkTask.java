package unnamed;

/**
 * The auth call that sends an email-link credential with its reCAPTCHA token: kind 0 reauthenticates
 * the operation's user, kind 1 signs in.
 */
public final class EmailLinkTask extends AuthOperation {
    public final CredentialData credential;
    public final String recaptchaToken;
    public final int kind;

    public EmailLinkTask(CredentialData credential, String recaptchaToken, int kind) {
        this.credential = credential;
        this.recaptchaToken = recaptchaToken;
        this.kind = kind;
    }
}
