/*
 * Reads a drop eligibility JSON object into DropEligibility by hand. Each of the five known keys
 * present in the object sets one bit of a mask. The key's value is decoded, or an absent key falls
 * back to false, null or 0. The companion class hands out this reader as DropEligibility's
 * serializer. Writing always throws, so the type can only be decoded.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** DropEligibility.Companion: its serializer (GET /v1/drops/eligibility), read with the class's defaults. */
class DropEligibilityCompanion {
    fun serializer(): KSerializer<DropEligibility> = DropEligibilityReader
}

object DropEligibilityReader : KSerializer<DropEligibility> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.braviza.everycord.data.DropEligibility")

    override fun deserialize(decoder: Decoder): DropEligibility {
        // The cast fails for any decoder that is not a JSON decoder.
        val obj = (decoder as JsonDecoder).decodeJsonElement().jsonObject
        var mask = 0
        val keys = listOf("eligible", "reason", "regions", "minCodes", "maxActive")
        // Bit i marks keys[i]. For example, only "eligible" and "minCodes" present gives 1 | 8 =
        // 9. A key that is present with a JSON null value still sets its bit.
        keys.forEachIndexed { i, key -> if (obj[key] != null) mask = mask or (1 shl i) }
        // The regions list is decoded with DropEligibility's own child serializer at index 2.
        @Suppress("UNCHECKED_CAST")
        val regionsSerializer = DropEligibility.childSerializers[2].value as KSerializer<List<String>>
        return DropEligibility(
            mask,
            obj["eligible"]?.jsonPrimitive?.boolean ?: false,
            obj["reason"]?.jsonPrimitive?.contentOrNull,
            obj["regions"]?.let { decoder.json.decodeFromJsonElement(regionsSerializer, it) },
            obj["minCodes"]?.jsonPrimitive?.int ?: 0,
            obj["maxActive"]?.jsonPrimitive?.int ?: 0,
        )
    }

    override fun serialize(encoder: Encoder, value: DropEligibility) =
        throw SerializationException("DropEligibility is only read")
}
