package unnamed;

import java.util.Set;

/** One login request: the permissions asked for and the app it is made for. */
public final class LoginRequestInfo {
    public final Set permissions;
    public final String applicationId;

    public LoginRequestInfo(Set permissions, String applicationId) {
        this.permissions = permissions;
        this.applicationId = applicationId;
    }
}
