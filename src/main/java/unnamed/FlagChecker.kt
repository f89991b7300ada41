/*
 * Decides whether something applies by first passing the data to sessionGate and then looking for
 * stored keys in a named SharedPreferences file. The file is opened lazily, on the first call that
 * gets past the gate.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class FlagChecker(
    private val context: Context,
    private val prefsName: String,
    keyString: Set<String>,
    private val sessionGate: SurfaceErrorHandler,
    private val settingsSource: SettingsSource
) {
    private val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    // A null key set means that any stored key counts
    private val keys: Set<String>? = if (keyString === KeySentinels.unset) null
        else ListUtils.toSet(keyString)

    suspend fun shouldApply(currentData: Any?): Boolean {
        if (!sessionGate.invoke(currentData)) return false
        val sp = prefs.value
        val currentKeys = keys
        // An empty key set makes any() false. The sentinel is matched by identity, so a set that
        // is equal to it but not the same object is still treated as a key list.
        return if (currentKeys == null) {
            sp.getAll().isNotEmpty()
        } else {
            currentKeys.any { sp.contains(it) }
        }
    }
}
