package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The backend's answer to added codes: how many went in, and how many lines were repeated or no code. */
class CodesResult(reply: JsonObject) {
    val added: Int = reply.count("added")
    val repeated: Int = reply.count("repeated")
    val invalid: Int = reply.count("invalid")

    private fun JsonObject.count(key: String) = this[key]?.jsonPrimitive?.intOrNull ?: 0
}
