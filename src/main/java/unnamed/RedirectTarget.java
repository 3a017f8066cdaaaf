package unnamed;

/** The user name and password given in an RTSP URI, used to answer an authentication challenge. */
public final class RedirectTarget {
    public final String username;
    public final String password;

    public RedirectTarget(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
