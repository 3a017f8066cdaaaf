package unnamed;

/** An auth backend call of the given kind for an email, carrying a looked-up value and the API key. */
public final class AuthRequest extends AuthOperation {
    public final int kind;
    public final String email;
    public final String value;
    public final String apiKey;

    public AuthRequest(int kind, String email, String value, String apiKey) {
        this.kind = kind;
        this.email = email;
        this.value = value;
        this.apiKey = apiKey;
    }
}
