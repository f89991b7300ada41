package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the Live now section (LiveNowContent's Try again, and the hub's first load): the live
 * feed, the streams of people followed first, then the popular ones. A failure leaves the
 * streams as they were and shows its message; a success clears it. feed keeps the feed as loaded.
 * account is the signed-in account that the section was composed for.
 */
class LiveNowReload(
    @JvmField val scope: CoroutineScope,
    @JvmField val container: AppContainer,
    @JvmField val account: ObservableValue,
    @JvmField val feed: MutableState<Any?>,
    @JvmField val streams: MutableState<Any?>,
    @JvmField val error: MutableState<Any?>,
) : Thunk {
    override fun invoke(): Any {
        scope.launch {
            runCatching { container.api.getFeedLive() }
                .onSuccess { loaded ->
                    feed.value = loaded
                    streams.value = loaded.following + loaded.popular
                    error.value = null
                }
                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
        }
        return Unit
    }
}
