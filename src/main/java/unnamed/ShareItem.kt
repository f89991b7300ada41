package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * A live chat message as the chat socket and the polling endpoint send it: its author, text,
 * the Sparks sent with it, and whether it is the viewer's own.
 */
@Serializable
class ShareItem(
    @JvmField val id: String,
    @JvmField val author: Inviter = Inviter(),
    @JvmField val text: String = "",
    @JvmField val createdAt: String? = null,
    @JvmField val boosted: Boolean = false,
    @JvmField val system: Boolean = false,
    @Serializable(with = SparksInfoJson::class) @JvmField val spark: SparksInfo? = null,
    @JvmField val isOwn: Boolean = false,
    /** The author's role in the chat when it was sent: host, cohost, moderator or viewer. */
    @JvmField val authorRole: String = "viewer",
) {
    fun isSystemMessage(): Boolean = system

    /** A message that carries Sparks. */
    fun isSpark(): Boolean = spark != null
}

/** SparksInfo read from the message's "spark" object (amount, message, pinnedFrom, pinnedUntil). */
object SparksInfoJson : KSerializer<SparksInfo> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): SparksInfo {
        val obj = JsonObject.serializer().deserialize(decoder as JsonDecoder)
        fun text(key: String) = obj[key]?.jsonPrimitive?.takeIf { it.isString }?.content
        val amount = obj["amount"]?.jsonPrimitive?.intOrNull
        // SparksInfo's mask: 1 amount, 2 message, 4 pinnedFrom, 8 pinnedUntil.
        val mask = (if (amount != null) 1 else 0) or (if (text("message") != null) 2 else 0) or
            (if (text("pinnedFrom") != null) 4 else 0) or (if (text("pinnedUntil") != null) 8 else 0)
        return SparksInfo(text("message"), mask, text("pinnedFrom"), amount ?: 0, text("pinnedUntil"))
    }

    override fun serialize(encoder: Encoder, value: SparksInfo) = throw UnsupportedOperationException()
}
