package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** One chat connection's events, which ChatSocketListener emits, and the frames' parsing. */
class ChatService {
    @JvmField val events = ChatEvents()

    companion object {
        /** Error codes that mean the viewer was removed from the chat (ChatSocketListener). */
        @JvmField val blockedWords: Set<String> = setOf("banned", "removed")

        /** "reactions"' totals: each reaction's count. */
        @JvmStatic
        fun parseTotals(totals: JsonObject?): Map<String, Int> =
            totals.orEmpty().mapNotNull { (key, value) -> (value as? JsonPrimitive)?.intOrNull?.let { key to it } }.toMap()

        /** The pinned messages of "pins" and "hello"; an absent list is empty. */
        @JvmStatic
        fun parsePins(items: JsonElement?): List<ShareItem> =
            (items as? JsonArray).orEmpty().map { JsonConfig.json.decodeFromJsonElement(ShareItem.serializer(), it) }
    }
}

/** The chat's JSON: keys the app does not know are passed over. */
object JsonConfig {
    @JvmField val json = Json { ignoreUnknownKeys = true }
}

/** The served JSON element accessors under the names ChatSocketListener calls. */
object JsonAccess {
    @JvmStatic fun asObject(element: JsonElement): JsonObject = element.jsonObject
    @JvmStatic fun asPrimitive(element: JsonElement): JsonPrimitive = element.jsonPrimitive
    @JvmStatic fun asArray(element: JsonElement): JsonArray = element.jsonArray
    @JvmStatic fun asIntOrNull(primitive: JsonPrimitive): Int? = primitive.intOrNull
}

/** A value that a socket callback sets and the connection reads after it. */
class ListState {
    @JvmField @Volatile var value: Any? = null
}

class BooleanHolder {
    @JvmField @Volatile var value: Boolean = false
}

/** The state of a chat connection (StoppedState: closed for a reason of the chat's). */
interface ConnectionState
