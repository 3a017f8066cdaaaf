package unnamed;

/** A login authentication (identity) token, compared by its token string. */
public final class AuthenticationTokenData {
    public final String token;

    public AuthenticationTokenData(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AuthenticationTokenData && token.equals(((AuthenticationTokenData) other).token);
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }
}
