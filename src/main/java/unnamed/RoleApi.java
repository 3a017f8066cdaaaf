/*
 * Asks the given RoleManager whether the SMS role exists on this device and whether this app holds
 * it.
 */
package unnamed;

import android.app.role.RoleManager;

/** SMS role checks (Android 10+). */
public final class RoleApi {
    private RoleApi() {
    }

    public static boolean isSmsRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable(RoleManager.ROLE_SMS);
    }

    public static boolean isSmsRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld(RoleManager.ROLE_SMS);
    }
}
