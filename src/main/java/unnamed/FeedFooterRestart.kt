package unnamed

/** FeedFooter's restart: recomposition runs the footer again with the same arguments. */
class FeedFooterRestart(
    private val hasMore: Boolean,
    private val error: String?,
    private val count: Int,
    private val onRetry: () -> Unit,
    private val onSeeMore: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        FeedFooter(hasMore, error, count, onRetry, onSeeMore, composer as UiComposer, RecomposeScope.updateChangedFlags(changed or 1))
}
