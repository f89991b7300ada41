package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * The chat settings sheet's suspending work (ChatAndMessagingUtils.ChatSettingsContent's effects,
 * HostSettingsSync and ClockTicker, hand on to it).
 */
object ChatSettingsTasks {
    /**
     * For the host only: the viewers banned from the chat and the chat's settings as the backend
     * keeps them; on a failure its message goes to error instead.
     */
    @JvmStatic
    suspend fun syncHostSettings(
        isHost: Boolean, container: AppContainer, session: LiveSession,
        banned: MutableState<Any?>, settings: MutableState<Any?>, error: MutableState<Any?>,
    ) {
        if (!isHost) return
        runCatching { container.api.getChatBans(session.id) to fetchLiveSession(container.api, session.id, null) }
            .onSuccess { (bans, loaded) ->
                banned.value = bans
                settings.value = loaded
                error.value = null
            }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }

    /** Moves the clock on to the current time each second, for as long as the sheet shows. */
    @JvmStatic
    suspend fun tick(clock: PlaybackClock) {
        while (true) {
            delay(1000L)
            clock.now.value = System.currentTimeMillis()
        }
    }
}
