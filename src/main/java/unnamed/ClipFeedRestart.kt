package unnamed

/** ClipFeedScreen's restart: recomposition runs the screen again with the same navigator and title. */
class ClipFeedRestart(
    private val navigator: ComposeModifier,
    private val title: String?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ClipFeedScreen(RecomposeScope.updateChangedFlags(changed or 1), defaults, composer as UiComposer, navigator, title)
}
