package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The click of the sign-in screen's Google button (SupportMenuContent, which shows a spinner in
 * the button's place while [running] holds true): signs in with the Google account that the user
 * picks (GoogleSignIn), holding the form's other buttons ([busy]) meanwhile, then fills [email],
 * [userName] and [avatar] from the account it signed in to and leaves "signin", as the email code
 * does (MainActivity then opens a link kept for the sign-in). A failure shows its user-facing
 * message in [error]; backing out of Google's picker leaves the form as it was. The first commit shows no use of the other values that the button hands on
 * (link, dismissed, title, subtitle), and the click takes them as they come.
 */
class SupportMenuClick(
    @JvmField val container: AppContainer,
    @JvmField val scope: CoroutineScope,
    @JvmField val running: MutableState<Any?>,
    @JvmField val busy: MutableState<Any?>,
    @JvmField val email: MutableState<Any?>,
    @JvmField val userName: MutableState<Any?>,
    @JvmField val avatar: MutableState<Any?>,
    link: MutableState<Any?>,
    @JvmField val error: MutableState<Any?>,
    dismissed: MutableState<Any?>,
    @JvmField val navigator: ComposeModifier,
    @JvmField val context: Context,
    title: String?,
    subtitle: String?,
    @JvmField val enabled: Boolean,
) : Thunk {
    override fun invoke(): Any {
        if (!enabled || running.value == true || busy.value == true) return Unit
        running.value = true
        busy.value = true
        error.value = null
        scope.launch {
            try {
                val user = GoogleSignIn.signIn(context, container.api)?.user ?: return@launch
                email.value = user.email.orEmpty()
                userName.value = user.displayName
                avatar.value = user.avatarUrl
                navigator.popBackStack("signin", true)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                error.value = AppHelpers.userFacingErrorMessage(e)
            } finally {
                running.value = false
                busy.value = false
            }
        }
        return Unit
    }
}
