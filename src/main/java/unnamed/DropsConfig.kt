package unnamed

/**
 * The creator's drop under the name ActionRunner2 reads it by (kind 7, the end's date picker, from
 * its start). The fields are CreatorDropSerializer's elements; DropResponse and CreatorDrop are the
 * same drop under the other readers' names.
 */
open class DropsConfig(
    @JvmField val id: String,
    @JvmField val itemName: String,
    @JvmField val itemDescription: String,
    @JvmField val game: Game,
    @JvmField val minAge: Int,
    @JvmField val minAccountDays: Int,
    @JvmField val requiredMinutes: Int,
    @JvmField val startsAt: String,
    @JvmField val endsAt: String,
    @JvmField val claimUntil: String?,
    @JvmField val codesTotal: Int,
    @JvmField val codesLeft: Int,
    @JvmField val relationship: String,
    @JvmField val publisherName: String?,
    @JvmField val codeType: String,
    @JvmField val status: String,
    @JvmField val endReason: String?,
    @JvmField val pausedBy: String?,
    @JvmField val reviewNote: String,
    @JvmField val proofNote: String,
    @JvmField val extended: Boolean,
    @JvmField val counts: DropCounts,
) {
    /** The start under ActionRunner2's name. */
    @JvmField val startTime: String = startsAt
}
