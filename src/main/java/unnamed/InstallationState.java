package unnamed;

/** An installation's id and refresh token, with its current auth token and when that expires. */
public final class InstallationState {
    public final Object installationId;
    public final Object refreshToken;
    public final String authToken;
    public final long expiresAt;

    public InstallationState(Object installationId, Object refreshToken, String authToken, long expiresAt) {
        this.installationId = installationId;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiresAt = expiresAt;
    }
}
