package unnamed

/** Merging pages of a support conversation into the list that the screen shows. */
object ErrorMessages {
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
