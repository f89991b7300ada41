/*
 * Converts DropState to and from one JSON object. Writing emits whatever DropState.toJson(null)
 * builds. Reading takes thirteen keys one by one, and any key that is absent, null or unreadable
 * takes the value of a freshly built blank DropState. The descriptor is JsonObject's, so formats
 * see a plain JSON object.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import java.time.Instant

/**
 * The drop being edited as JSON, as DropScreens.kt's savers keep the form (DropState.serializer()):
 * written as the first commit's DropState.toJson writes a new drop, read back field by field, a
 * field left out taking the blank drop's.
 */
object DropStateJson : KSerializer<DropState> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun serialize(encoder: Encoder, value: DropState) =
        encoder.encodeSerializableValue(JsonObject.serializer(), value.toJson(null))

    override fun deserialize(decoder: Decoder): DropState {
        // JsonObject's serializer only works with a JSON decoder, so this reader is usable only
        // from Json.
        val json = decoder.decodeSerializableValue(JsonObject.serializer())
        val blank = DropState()
        // A missing key or a JSON null yields the blank value.
        fun text(key: String, blank: String) = json[key]?.jsonPrimitive?.contentOrNull ?: blank
        // intOrNull also returns the blank value for a non-integer primitive such as "abc".
        fun number(key: String, blank: Int) = json[key]?.jsonPrimitive?.intOrNull ?: blank
        // A present string goes to Instant.parse, so a malformed time throws instead of falling
        // back.
        fun time(key: String, blank: Instant) = json[key]?.jsonPrimitive?.contentOrNull?.let(Instant::parse) ?: blank
        return DropState(
            text("itemName", blank.itemName), text("itemDescription", blank.itemDescription),
            text("gameName", blank.gameName), text("gameRating", blank.gameRating),
            number("minViewerAge", blank.minViewerAge), text("codeType", blank.codeType),
            text("relationship", blank.relationship), text("publisherName", blank.publisherName),
            text("proofNote", blank.proofNote), number("requiredMinutes", blank.requiredMinutes),
            number("minAccountDays", blank.minAccountDays), time("startsAt", blank.startsAt), time("endsAt", blank.endsAt),
        )
    }
}
