package unnamed

import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin

/**
 * Runs a preferences operation for the given keys; [type] 0 works on the plugin's data store,
 * any other type delegates to the plugin.
 */
class PreferenceKeysCoroutine(private val sharedPreferencesPlugin: SharedPreferencesPlugin, private val keys: List<String>, private val type: Int) {
    suspend fun execute(): Any? {
        // Only type 0 reaches the data store; type 1 and every other value call b with the same
        // keys.
        when (type) {
            0 -> {
                val dataStore = DataStoreAccess.forContext(sharedPreferencesPlugin.a)
                return DataStoreOperations.perform(dataStore, KeysOperation(keys, null, 15))
            }
            1 -> {
                return sharedPreferencesPlugin.b(keys)
            }
            else -> {
                return sharedPreferencesPlugin.b(keys)
            }
        }
    }
}
