package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One of the creator's drops (GET /v1/drops/mine and /v1/drops/{id}), read and written by the first
 * commit's CreatorDropSerializer; DropScreens.kt reads it as Drop, ActionRunner2 as DropsConfig and
 * its Java UI as DropResponse (the fields stand in DropsConfig). A field the answer leaves out keeps
 * the default that the serializer leaves out when writing.
 */
@Serializable(with = CreatorDrop.Json::class)
class CreatorDrop(
    id: String,
    itemName: String = "",
    itemDescription: String = "",
    game: Game = Game(),
    minAge: Int = 13,
    minAccountDays: Int = 7,
    requiredMinutes: Int = 30,
    startsAt: String = "",
    endsAt: String = "",
    claimUntil: String? = null,
    codesTotal: Int = 0,
    codesLeft: Int = 0,
    relationship: String = "developer",
    publisherName: String? = null,
    codeType: String = "publisher_item_code",
    status: String = "draft",
    endReason: String? = null,
    pausedBy: String? = null,
    reviewNote: String = "",
    proofNote: String = "",
    extended: Boolean = false,
    counts: DropCounts = DropCounts(),
) : DropResponse(
    id, itemName, itemDescription, game, minAge, minAccountDays, requiredMinutes, startsAt, endsAt, claimUntil,
    codesTotal, codesLeft, relationship, publisherName, codeType, status, endReason, pausedBy, reviewNote,
    proofNote, extended, counts,
) {
    /**
     * CreatorDropSerializer's: bit i of [mask] is set where element i was read; the others take
     * their defaults. The id (bit 0) is required.
     */
    constructor(
        mask: Int, id: String?, itemName: String?, itemDescription: String?, game: Game?, minAge: Int,
        minAccountDays: Int, requiredMinutes: Int, startsAt: String?, endsAt: String?, claimUntil: String?,
        codesTotal: Int, codesLeft: Int, relationship: String?, publisherName: String?, codeType: String?,
        status: String?, endReason: String?, pausedBy: String?, reviewNote: String?, proofNote: String?,
        extended: Boolean, counts: DropCounts?,
    ) : this(
        if (mask and 1 == 0 || id == null) {
            DelayUtils.throwMissingFields(mask, 1, CreatorDropSerializer.INSTANCE.descriptor)
            ""
        } else id,
        if (mask and 0x2 != 0) itemName!! else "",
        if (mask and 0x4 != 0) itemDescription!! else "",
        if (mask and 0x8 != 0) game!! else Game(),
        if (mask and 0x10 != 0) minAge else 13,
        if (mask and 0x20 != 0) minAccountDays else 7,
        if (mask and 0x40 != 0) requiredMinutes else 30,
        if (mask and 0x80 != 0) startsAt!! else "",
        if (mask and 0x100 != 0) endsAt!! else "",
        claimUntil,
        codesTotal,
        codesLeft,
        if (mask and 0x1000 != 0) relationship!! else "developer",
        publisherName,
        if (mask and 0x4000 != 0) codeType!! else "publisher_item_code",
        if (mask and 0x8000 != 0) status!! else "draft",
        endReason,
        pausedBy,
        if (mask and 0x40000 != 0) reviewNote!! else "",
        if (mask and 0x80000 != 0) proofNote!! else "",
        extended,
        if (mask and 0x200000 != 0) counts!! else DropCounts(),
    )

    /** The list's and the top bar's title: the item's name. */
    val title: String get() = itemName

    /** CreatorDropSerializer (raw in Java) as the serializer of this non-null type. */
    @Suppress("UNCHECKED_CAST")
    object Json : KSerializer<CreatorDrop> by (CreatorDropSerializer.INSTANCE as KSerializer<CreatorDrop>)
}
