/*
 * Asks the given RoleManager whether this app holds the dialer role.
 */
package unnamed;

import android.app.role.RoleManager;

/** Role checks. */
public final class RoleHelper {
    private RoleHelper() {
    }

    public static boolean isRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_DIALER);
    }
}
