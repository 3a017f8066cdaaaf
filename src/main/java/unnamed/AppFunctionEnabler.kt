/*
 * Turns every action named in AppActions on or off together, depending on the flag given at
 * construction. setAppFunctionEnabled first asks checkAppFunctionSupport for a StateBundle and
 * stops if none is returned. Otherwise it casts the bundle's manager to AppFunctionStateController
 * and makes one call per action name.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.UserManager
import android.util.Log

class AppFunctionEnabler(
    private val context: Context,
    private val enabled: Boolean,
) {

    suspend fun setAppFunctionEnabled() {
        // When no bundle is available, nothing is changed and no error is raised.
        val state = checkAppFunctionSupport() ?: return
        // 1 enables the functions, 2 disables them
        val enableState =
            if (enabled) 1
            else 2
        // Each name is tried on its own: a failing call is logged with that name, and the loop
        // goes on to the next one.
        for (name in AppActions.actionNames) {
            try {
                (state.manager as AppFunctionStateController).setAppFunctionEnabled(name, enableState)
            } catch (e: Exception) {
                Log.w("AppActions", "setAppFunctionEnabled $name: $e")
            }
        }
    }

    private fun checkAppFunctionSupport(): StateBundle? {
        val isAtLeastApi34 = Build.VERSION.SDK_INT >= 34
        val isAtLeastApi36 = Build.VERSION.SDK_INT >= 36
        // Below API 34 there is no support, so, for example, SDK 33 returns null at once.
        if (!isAtLeastApi34) return null
        val userManager = context.getSystemService(UserManager::class.java)
        // A null UserManager counts as not a profile, because only an explicit true returns null
        // here.
        if (userManager?.isProfile() == true) return null
        if (isAtLeastApi36) {
            val service = PlatformAppFunctionManager(context, AppFunctionDefaults.inventory.value)
            return StateBundle(
                context,
                service,
                ContextProvider(context, service),
                AppFunctionDefaults.registry.value
            )
        } else {
            // Check whether the appfunctions extension library is available on the device
            val isex = try {
                Class.forName("com.android.extensions.appfunctions.AppFunctionManager")
                true
            } catch (_: ClassNotFoundException) {
                false
            }
            // On SDK 34 or 35, support depends on whether the extension class loads; if it does
            // not, the method falls through to null.
            if (isex) {
                return StateBundle(
                    context,
                    PlatformAppFunctionManager(context, AppFunctionDefaults.inventory.value),
                    AppFunctionSource(context),
                    AppFunctionDefaults.registry.value
                )
            }
        }
        return null
    }
}
