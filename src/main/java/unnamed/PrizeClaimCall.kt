package unnamed

/**
 * Claims a giveaway prize that one won (kind 3 of the first commit's ApiCallContinuation, moved
 * out; the rest of that file stays out): target is the graph, first the giveaway, second the win
 * (GiveawayEntrant there, PrizeWin in the build). PrizeClaimAction hands it to ResultStateUpdater.
 */
class PrizeClaimCall(
    val target: Any?,
    val first: Any?,
    val second: Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (target as ApiRepository).api.submitGiveawayEntry((first as Giveaway).id, (second as PrizeWin).id)
}
