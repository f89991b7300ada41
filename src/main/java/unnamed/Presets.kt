package unnamed

import androidx.compose.runtime.MutableState
import java.time.Duration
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

    /** A drop's code types (DropScreens.kt's), each as the copy's Pair that StateUpdater2 reads (ImportedFile). */
    @JvmField
    val codeTypes: List<ImportedFile> = unnamed.codeTypes.map { ImportedFile(it.first, it.second) }

    /** The creator's reasons to give a drop's codes out (DropScreens.kt's), as codeTypes. */
    @JvmField
    val creatorReasons: List<ImportedFile> = unnamed.creatorReasons.map { ImportedFile(it.first, it.second) }

    /** A drop's shortest run (DropScreens.kt's). */
    @JvmField
    val minDropDuration: Duration = unnamed.minDropDuration
}
