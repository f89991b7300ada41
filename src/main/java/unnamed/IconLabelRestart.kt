package unnamed

/** IconLabelRow's restart: recomposition runs the row again with the same arguments. */
class IconLabelRestart(
    private val icon: VectorIcon,
    private val label: String,
    private val value: String?,
    private val tint: Long,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        IconLabelRow(icon, label, value, tint, onClick, composer as UiComposer, RecomposeScope.updateChangedFlags(changed or 1), defaults)
}
