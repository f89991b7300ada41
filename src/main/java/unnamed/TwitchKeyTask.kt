package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * "Add Twitch to my next stream" (the task CreatorAction kind 21 starts): the signed-in channel's
 * stream key (TwitchStreamKey, helix streams/key) kept in the stream_keys store with Twitch's
 * server, as the custom destination is; added then holds. A failure's message goes to error.
 */
class TwitchKeyTask(
    private val added: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        error.value = null
        try {
            val key = withContext(Dispatchers.IO) { TwitchStreamKey.fetch() }
            val platform = StreamingPlatforms.platforms.first { (it as StreamingPlatform).id == "twitch" } as StreamingPlatform
            TwitchAuth.keys.save(platform, platform.server, key)
            added.value = true
        } catch (e: Exception) {
            error.value = e.message
        }
    }
}
