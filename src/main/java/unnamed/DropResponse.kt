package unnamed

/**
 * The creator's drop under the name its Java UI reads it by (DropActionsComposable, the drop rows of
 * ComposeLambda case 10), with the fields under that reader's names.
 */
open class DropResponse(
    id: String, itemName: String, itemDescription: String, game: Game, minAge: Int, minAccountDays: Int,
    requiredMinutes: Int, startsAt: String, endsAt: String, claimUntil: String?, codesTotal: Int, codesLeft: Int,
    relationship: String, publisherName: String?, codeType: String, status: String, endReason: String?,
    pausedBy: String?, reviewNote: String, proofNote: String, extended: Boolean, counts: DropCounts,
) : DropsConfig(
    id, itemName, itemDescription, game, minAge, minAccountDays, requiredMinutes, startsAt, endsAt, claimUntil,
    codesTotal, codesLeft, relationship, publisherName, codeType, status, endReason, pausedBy, reviewNote,
    proofNote, extended, counts,
) {
    /** Who paused it: "creator" may resume it; "system" or "admin" show the paused notice. */
    @JvmField val role: String? = pausedBy
    @JvmField val reason: String? = pausedBy

    /** The review's note, shown under the status. */
    @JvmField val message: String = reviewNote

    @JvmField val watchMinutes: Int = requiredMinutes

    /** The viewers' minimum age ("N or older"). */
    @JvmField val maxViewers: Int = minAge

    @JvmField val codes: DropCounts = counts

    /** Whether the end was already extended (it may be, once). */
    @JvmField val extendUsed: Boolean = extended
}
