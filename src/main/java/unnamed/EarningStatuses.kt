package unnamed

/** The earning statuses of EarningStatusSync. */
object EarningStatuses {
    /** The statuses that end the earning beats: the drop is earned, the viewer can't earn it, earning is off. */
    @JvmField
    val terminal: List<String> = listOf("earned", "not_eligible", "earning_off")
}
