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
    /** The message's id under the name the chat's list matches it by (ActionHandler3 kinds 12, 13). */
    @kotlinx.serialization.Transient
    @JvmField
    val key: String = id

    fun isSystemMessage(): Boolean = system

    /** A message that carries Sparks. */
    fun isSpark(): Boolean = spark != null
}

/** SparksInfo read from the message's "spark" object: the first commit's SparksInfoSerializer. */
@Suppress("UNCHECKED_CAST")
object SparksInfoJson : KSerializer<SparksInfo> by (SparksInfoSerializer.INSTANCE as KSerializer<SparksInfo>)
