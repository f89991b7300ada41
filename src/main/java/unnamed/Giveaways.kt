@file:JvmName("Giveaways")

package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// The giveaway's parts that Giveaway.java names and the first commit lacks, written from what its
// pieces read: RaffleStatusContent (the prizes' label, kind and order, the ways to enter),
// JoinFormLambda kind 0 (the places and their ages), ContentLambda kind 2 (one's entries and the
// free entry) and LiveFeatureContent kind 2 (a win and its claim while "notified").

/** Giveaway.Companion: its serializer (GET /v1/giveaways/current). */
class GiveawayCompanion {
    fun serializer(): KSerializer<Giveaway> = GiveawaySerializer
}

/** A prize, shown in the order of its position; a "sparks" prize is paid in free Sparks. */
@Serializable
data class RaffleEntry(@JvmField val label: String = "", @JvmField val kind: String = "", @JvmField val position: Int = 0)

/** A way to enter: its key ("invited_bonus" for being invited), what to do, a detail, and the entries it gives. */
@Serializable
data class Way(val key: String = "", @JvmField val title: String = "", @JvmField val detail: String? = null, @JvmField val amount: Int = 0)

/** Who may enter: the age in general and the places where one may enter, some with an age of their own. */
data class Eligibility(@JvmField val minimumAge: Int = 18, val subdivisions: List<GiveawaySubdivision> = emptyList())

/** The Official Rules. */
data class Rules(val url: String = "")

/** A prize one won: claimed while its status is "notified", by claimBy. */
@Serializable
data class PrizeWin(val id: String = "", @JvmField val prizeName: String = "", @JvmField val note: String? = null, @JvmField val status: String = "", val claimBy: String? = null)

/** One's part in the giveaway, once joined: the entries, today's free entry and a win. */
data class Participation(val entries: Int = 0, val freeEntry: FreeEntry = FreeEntry(), val win: PrizeWin? = null)

/** Builds, on first use, the serializer of Giveaway's collection fields: 23 prizes, 24 ways, 25 notices. */
class SerializerFactory(val kind: Byte) : () -> Any {
    override fun invoke(): Any = when (kind.toInt()) {
        23 -> ListSerializer(RaffleEntry.serializer())
        24 -> ListSerializer(Way.serializer())
        else -> MapSerializer(String.serializer(), String.serializer())
    }
}

/** Reads a Giveaway through its deserialization constructor: the mask says which fields came. */
object GiveawaySerializer : KSerializer<Giveaway> {
    private val names = listOf("id", "title", "status", "endsAt", "prizes", "ways", "eligibility", "rules", "notices", "you")

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.braviza.everycord.data.Giveaway") {
        names.forEach { element(it, JsonElement.serializer().descriptor, isOptional = it != "id") }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Giveaway {
        val json = (decoder as JsonDecoder).json
        val obj = decoder.decodeJsonElement().jsonObject
        var mask = 0
        names.forEachIndexed { i, key -> if (obj[key] != null) mask = mask or (1 shl i) }
        fun <T> child(index: Int): T? = obj[names[index]]?.let {
            json.decodeFromJsonElement(Giveaway.`$childSerializers`[index].value as KSerializer<T>, it)
        }
        val eligibility = obj["eligibility"]?.jsonObject?.let { e ->
            Eligibility(
                e["minAge"]?.jsonPrimitive?.intOrNull ?: 18,
                e["subdivisions"]?.let {
                    json.decodeFromJsonElement(ListSerializer(GiveawaySubdivisionSerializer.INSTANCE as KSerializer<GiveawaySubdivision>), it)
                } ?: emptyList(),
            )
        }
        val you = (obj["you"] as? JsonObject)?.let { y ->
            Participation(
                y["entries"]?.jsonPrimitive?.intOrNull ?: 0,
                y["freeEntry"]?.let { json.decodeFromJsonElement(FreeEntry.Companion.serializer(), it) } ?: FreeEntry(),
                (y["win"] as? JsonObject)?.let { json.decodeFromJsonElement(PrizeWin.serializer(), it) },
            )
        }
        return Giveaway(
            mask,
            obj["id"]?.jsonPrimitive?.content,
            obj["title"]?.jsonPrimitive?.content,
            obj["status"]?.jsonPrimitive?.content,
            (obj["endsAt"] as? JsonPrimitive)?.contentOrNull,
            child<List<RaffleEntry>>(4),
            child<List<Way>>(5),
            eligibility,
            obj["rules"]?.jsonObject?.let { Rules(it["url"]?.jsonPrimitive?.content ?: "") },
            child<Map<String, String>>(8),
            you,
        )
    }

    override fun serialize(encoder: Encoder, value: Giveaway) = throw SerializationException("Giveaway is only read")
}

/** The giveaway running now, as ApiLoadCoroutine case 2 loads it; "no_giveaway" reads "There's no giveaway right now." */
suspend fun loadCurrentGiveaway(container: AppContainer, result: MutableState<Giveaway?>, error: MutableState<String?>) {
    runCatching { container.api.get("/v1/giveaways/current", Giveaway.Companion.serializer(), RequestPolicy.OPTIONAL) }
        .onSuccess { result.value = it }
        .onFailure { failure ->
            error.value = if (failure is ApiException && failure.code == "no_giveaway") {
                "There's no giveaway right now."
            } else {
                AppHelpers.userFacingErrorMessage(failure)
            }
        }
}

private fun giveawayPath(giveaway: Giveaway, action: String) = giveawayPath(giveaway.giveawayId, action)

private fun giveawayPath(giveawayId: String, action: String) =
    "/v1/giveaways/${ApiClient.encodePathSegment(giveawayId)}/$action"

/**
 * Joins the giveaway from the place one lives, with the age confirmed and the Official Rules
 * accepted as the form's boxes say (written from ApiCallContinuation kind 4); the giveaway comes
 * back with one's entries.
 */
suspend fun ApiClient.submitGiveawayOption(giveaway: Giveaway, place: GiveawaySubdivision, ageConfirmed: Boolean, rulesAccepted: Boolean): Giveaway =
    suspendCoroutineUninterceptedOrReturn { caller ->
        @Suppress("UNCHECKED_CAST")
        ApiRoutes.joinGiveaway(this, giveaway, place, (if (ageConfirmed) 1 else 0) or (if (rulesAccepted) 2 else 0), ra1.of(caller as Continuation<Any?>))
    }

/** The giveaway's id under the name PrizeClaimCall (ApiCallContinuation kind 3) reads. */
val Giveaway.id: String
    get() = giveawayId

/** Claims a prize one won, by the giveaway's id and the win's (PrizeClaimCall calls it). */
suspend fun ApiClient.submitGiveawayEntry(giveawayId: String, winId: String): Giveaway =
    ApiClient.decodeJson(
        request("POST", giveawayPath(giveawayId, "claim"), ApiClient.buildJsonObject { put("winId", JsonPrimitive(winId)) }, RequestPolicy.REQUIRED),
        Giveaway.Companion.serializer(),
    )

/** Takes today's free entries, the boost of one's entries (ContentLambda kind 2's button). */
suspend fun ApiClient.claimFreeEntry(giveaway: Giveaway): Giveaway =
    ApiClient.decodeJson(request("POST", giveawayPath(giveaway, "free-entry"), JsonObject(emptyMap()), RequestPolicy.REQUIRED), Giveaway.Companion.serializer())

/**
 * The entries that entering a friend's invite code gives in the giveaway, as RoomCoroutine's
 * loadGiveaway reads them for the claim form: the "invited_bonus" way's while the giveaway is
 * open and the config's "giveaways" feature is on, else 0; a failed load counts 0.
 */
suspend fun invitedEntries(api: ApiClient, config: AppConfig): Int {
    if (!config.isFeatureEnabled("giveaways")) return 0
    val current = runCatching { api.get("/v1/giveaways/current", Giveaway.Companion.serializer(), RequestPolicy.OPTIONAL) }.getOrNull()
    return if (current?.status == "open") current.ways.filterIsInstance<Way>().firstOrNull { it.key == "invited_bonus" }?.amount ?: 0 else 0
}

/** The age asked of everyone: the giveaway's, and never under 18. */
fun requiredAge(giveaway: Giveaway): Int = maxOf(18, giveaway.eligibility.minimumAge)

/** The places where one may enter (the eligibility's subdivisions), each with the age asked there. */
fun regionsOf(giveaway: Giveaway): ArrayList<Region> = giveaway.eligibility.subdivisions.mapTo(ArrayList()) { Region(it, minimumAge(giveaway, it)) }

/** The age asked in a place: its own, else the giveaway's. */
fun minimumAge(giveaway: Giveaway, place: GiveawaySubdivision): Int = place.minAge ?: requiredAge(giveaway)

/** The status line (RaffleStatusContent kind 0): open until its date, closed while winners are drawn, else complete. */
fun statusText(giveaway: Giveaway): String = when (giveaway.status) {
    "open" -> "Open until " + (giveaway.endsAt?.take(10) ?: "")
    "closed" -> "Closed. Winners are being drawn."
    else -> "Complete"
}

/** The claim button's label (ComposeLambda case 14, moved out): "Accept prize", by its date when it has one. */
fun acceptPrizeLabel(win: PrizeWin): String = "Accept prize" + (win.claimBy?.let { " by " + it.take(10) } ?: "")

/** The free entry button's label (ComposeLambda case 15, moved out). */
fun freeEntriesLabel(free: FreeEntry): String = "Get today's free ${free.entries} entries"
