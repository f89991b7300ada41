package unnamed

/** The feed's way back (kind 19, the error's "Go back"; kind 20, the top bar's Back): the navigator's previous screen. */
class NavigateBackLambda(private val navigator: ComposeModifier, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
