package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * The stream overlays' client (OverlayScreenKt, from UiHelpers.clientFor): the account's widgets as
 * the backend keeps them, through the container's API, and the signed-in account's name (a new
 * lower third's text). One client for each container, so the screen keeps it across compositions.
 */
class OverlayClient private constructor(@JvmField val container: AppContainer) {
    /** The signed-in account's display name, if any. */
    val displayName: String?
        get() = container.session.currentUser.value?.displayName

    /**
     * Loads the widgets into widgets (OverlayLoader) and hands on how many of them show; on a
     * failure only the error is set.
     */
    suspend fun load(widgets: MutableState<Any?>, error: MutableState<Any?>, shown: (Int) -> Unit) {
        runCatching { container.api.fetchOverlayWidgets() }
            .onSuccess { list ->
                widgets.value = list
                shown(list.count { it.visible })
            }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }

    /**
     * Saves list (ScopedActions kind 7): the widgets as kept replace the screen's, the error clears
     * and saved is set; on a failure only the error is set.
     */
    fun save(scope: CoroutineScope, list: List<OverlayWidget>, widgets: MutableState<Any?>, saved: MutableState<Any?>, error: MutableState<Any?>, shown: (Int) -> Unit): Job =
        scope.launch {
            runCatching { container.api.saveOverlayWidgets(list) }
                .onSuccess { kept ->
                    widgets.value = kept
                    error.value = null
                    saved.value = true
                    shown(kept.count { it.visible })
                }
                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
        }

    companion object {
        private val clients = WeakHashMap<AppContainer, OverlayClient>()

        /** The client of the app that context belongs to. */
        @JvmStatic
        fun of(context: Context): OverlayClient {
            val container = appContainer(context)
            return synchronized(clients) { clients.getOrPut(container) { OverlayClient(container) } }
        }
    }
}
