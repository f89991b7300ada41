package unnamed

import android.content.Context
import kotlinx.coroutines.launch

/**
 * The invite claim form's Submit: claims the checked code (InviteClaimRequest, with where it came
 * from and the platform) on the screen's scope, marks the form as submitting meanwhile, and puts
 * the outcome, as the dialog shows it, into the result state.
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
        scope.launch {
            resultState.value = runCatching { InviteClaimRequest(container.api, code, source)(true) }.fold(
                { ClaimResult(true, "Thanks! ${it.claim?.inviter?.displayName() ?: "Your friend"} gets credit for inviting you.") },
                { ClaimResult(false, AppHelpers.userFacingErrorMessage(it)) },
            )
            submittingState.value = false
        }
        return Unit
    }
}
