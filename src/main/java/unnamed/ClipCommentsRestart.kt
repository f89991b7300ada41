package unnamed

/** ClipComments' restart: recomposition runs the comments sheet again with the same arguments. */
class ClipCommentsRestart(
    private val clip: ClipItem,
    private val navigator: ComposeModifier,
    private val onDismiss: () -> Unit,
    private val onClipRemoved: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ClipComments(clip, navigator, onDismiss, onClipRemoved, composer as UiComposer, RecomposeScope.updateChangedFlags(changed or 1))
}
