package unnamed

import android.content.Context
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive

/**
 * The host's chat lists kept on this device (ChatAndMessagingUtils makes one of the context; the
 * moderators' Remove, CoroutineAction kind 6, calls it ModeratorRoster): the moderators under
 * "moderators." plus the host's id, as the blocked words stand under "blockedWords." plus it.
 */
class PageCallback(context: Context) {
    @JvmField val prefs = context.getSharedPreferences("chat", Context.MODE_PRIVATE)

    /** The blocked words' list as kept (save's JSON list of texts), which ChatAndMessagingUtils decodes. */
    @JvmField val serializer = ListSerializer(String.serializer())

    /** The moderators that the host made on this device; none where nothing (readable) is kept. */
    fun moderators(hostId: String): List<Inviter> =
        prefs.getString("moderators.$hostId", null)
            ?.let { runCatching { json.decodeFromString(moderatorsSerializer, it) }.getOrNull() }
            ?: emptyList()

    /** Adds user to the host's moderators, or takes them out when add is false. */
    fun update(hostId: String, user: Inviter, add: Boolean) {
        val others = moderators(hostId).filter { it.id != user.id }
        prefs.edit().putString("moderators.$hostId", json.encodeToString(moderatorsSerializer, if (add) others + user else others)).apply()
    }

    /** The words kept under key (save's); none where nothing (readable) is kept. */
    fun blockedWords(key: String): List<Any?> =
        prefs.getString(key, null)
            ?.let { runCatching { json.decodeFromString(serializer, it) }.getOrNull() }
            ?: emptyList()

    /** Keeps words (the blocked words, under "blockedWords." plus the host's id) as a JSON list of their texts. */
    fun save(key: String, words: List<Any?>?) {
        val texts = words.orEmpty().map { (it as? JsonPrimitive)?.content ?: it.toString() }
        prefs.edit().putString(key, json.encodeToString(serializer, texts)).apply()
    }

    private companion object {
        val moderatorsSerializer = ListSerializer(Inviter.serializer())
        val json = Json { ignoreUnknownKeys = true }
    }
}
