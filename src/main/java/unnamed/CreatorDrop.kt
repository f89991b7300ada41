package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One of the creator's drops (GET /v1/drops/mine and /v1/drops/{id}), read and written by the first
 * commit's CreatorDropSerializer; DropScreens.kt reads it as Drop. A field the answer leaves out
 * keeps the default that the serializer leaves out when writing.
 */
@Serializable(with = CreatorDrop.Json::class)
data class CreatorDrop(
    @JvmField val id: String,
    @JvmField val itemName: String = "",
    @JvmField val itemDescription: String = "",
    @JvmField val game: Game = Game(),
    @JvmField val minAge: Int = 13,
    @JvmField val minAccountDays: Int = 7,
    @JvmField val requiredMinutes: Int = 30,
    @JvmField val startsAt: String = "",
    @JvmField val endsAt: String = "",
    @JvmField val claimUntil: String? = null,
    @JvmField val codesTotal: Int = 0,
    @JvmField val codesLeft: Int = 0,
    @JvmField val relationship: String = "developer",
    @JvmField val publisherName: String? = null,
    @JvmField val codeType: String = "publisher_item_code",
    @JvmField val status: String = "draft",
    @JvmField val endReason: String? = null,
    @JvmField val pausedBy: String? = null,
    @JvmField val reviewNote: String = "",
    @JvmField val proofNote: String = "",
    @JvmField val extended: Boolean = false,
    @JvmField val counts: DropCounts = DropCounts(),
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
