package unnamed

/**
 * Merging pages of a support conversation into the list that the screen shows, and the age ranges
 * that the age question (AgeGateContent) offers.
 */
object ErrorMessages {
    /** Each age range: the key kept, then the label. */
    @JvmField
    val ageRanges: List<*> = listOf(
        "under_13" to "Under 13",
        "13_15" to "13 to 15",
        "16_17" to "16 or 17",
        "18_plus" to "18 or older",
    )

    /**
     * Adds [page] to [sorted], which stays in id order (oldest first). A message already in the
     * list under the same id takes its new form, so a repeated page adds nothing.
     */
    fun mergeMessages(sorted: MutableList<SupportMessage>, page: List<SupportMessage>) {
        for (message in page) {
            val index = sorted.binarySearch { it.id.compareTo(message.id) }
            if (index >= 0) sorted[index] = message else sorted.add(-index - 1, message)
        }
    }
}
