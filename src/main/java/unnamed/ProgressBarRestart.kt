package unnamed

/** ProgressBar's restart: recomposition runs the bar again with the same arguments. */
class ProgressBarRestart(
    private val progress: Float,
    private val visible: Boolean,
    private val onSeek: (Float) -> Unit,
    private val onValue: () -> Unit,
    private val modifier: UiModifier,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ProgressBar(progress, visible, onSeek, onValue, modifier, composer as UiComposer, RecomposeScope.updateChangedFlags(changed or 1))
}
