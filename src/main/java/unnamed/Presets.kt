package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject

/**
 * The app's statics under the copy's name Presets (Presets.java, a library's copy, stays out): the
 * ones that the first commit's pieces call.
 */
object Presets {
    /** A count as the profile writes it (ProfileScreen.kt's formatCount). */
    @JvmStatic
    fun formatCount(count: Int): String = unnamed.formatCount(count)

    /** Loads the drop and its totals again after its codes changed (DropScreens.kt's fetchDrop). */
    @JvmStatic
    suspend fun reload(
        container: AppContainer,
        dropId: String?,
        drop: MutableState<Drop?>,
        error: MutableState<String?>,
        totals: MutableState<JsonObject?>,
    ) {
        if (dropId != null) fetchDrop(container, dropId, drop, error, totals)
    }
}
