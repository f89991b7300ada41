package unnamed

/** ActionButton's restart: recomposition runs the button again with the same arguments. */
class ActionButtonRestart(
    private val icon: VectorIcon,
    private val label: String?,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ActionButton(icon, label, onClick, composer as UiComposer, RecomposeScope.updateChangedFlags(changed or 1))
}
