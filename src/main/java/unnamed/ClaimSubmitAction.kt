package unnamed

import android.content.Context
import kotlinx.coroutines.launch

/**
 * The invite claim form's Submit: marks the form as submitting and launches the first commit's
 * claim (InviteClaimTask, CoroutineAction kind 4) on the screen's scope with the checked code,
 * where it came from, the navigator, the form's result and its busy flag.
 */
class ClaimSubmitAction(
    @JvmField val validatedCode: String?,
    @JvmField val initialCode: String?,
    @JvmField val source: String,
    @JvmField val scope: TaskScope,
    @JvmField val submittingState: MutableStateValue<Any?>,
    @JvmField val inputState: MutableStateValue<Any?>,
    @JvmField val container: AppContainer,
    @JvmField val context: Context,
    @JvmField val sink: CohostSink,
    @JvmField val resultState: MutableStateValue<Any?>,
) : ClickAction {
    override fun invoke(): Any? {
        val code = validatedCode ?: return Unit
        submittingState.value = true
        val claim = InviteClaimTask(container, code, source, context, sink, resultState, submittingState)
        scope.launch { claim(this) }
        return Unit
    }
}
