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
class ShareItem @JvmOverloads constructor(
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
    /** Taken down by a moderator: its text is no longer shown (the moderation sheet's report and delete skip it). */
    @JvmField val hidden: Boolean = false,
) {
    /** The message's id under the name the chat's list matches it by (ActionHandler3 kinds 12, 13). */
    @kotlinx.serialization.Transient
    @JvmField
    val key: String = id

    fun isSystemMessage(): Boolean = system

    /** hidden under the name the message sheet's preview reads (MessageActionsContent). */
    @kotlinx.serialization.Transient
    @JvmField
    val removed: Boolean = hidden

    /** The Sparks sent with it under the name the message sheet reads. */
    @kotlinx.serialization.Transient
    @JvmField
    val sparks: SparksInfo? = spark

    /** isSpark under the name the message sheet calls. */
    fun hasSparks(): Boolean = isSpark()

    /** A message that carries Sparks. */
    fun isSpark(): Boolean = spark != null
}

/** SparksInfo read from the message's "spark" object: the first commit's SparksInfoSerializer. */
@Suppress("UNCHECKED_CAST")
object SparksInfoJson : KSerializer<SparksInfo> by (SparksInfoSerializer.INSTANCE as KSerializer<SparksInfo>)
