package unnamed;

/** A login access token, compared by its token string. */
public final class AccessTokenData {
    public final String token;

    public AccessTokenData(String token) {
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AccessTokenData && token.equals(((AccessTokenData) other).token);
    }

    @Override
    public int hashCode() {
        return token.hashCode();
    }
}
