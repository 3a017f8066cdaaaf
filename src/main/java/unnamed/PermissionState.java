package unnamed;

import java.util.Set;

/** The login request: the permissions still asked for. */
public final class PermissionState {
    public Set permissions;

    public PermissionState(Set permissions) {
        this.permissions = permissions;
    }
}
