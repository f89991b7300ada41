/*
 * Restricts one inviter from chatting in a live session for a set number of minutes, then reports
 * the result to the user. The class is itself a suspend function of a CoroutineScope, so it can be
 * launched directly, and every entry point runs the same body.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ChatCooldownCoroutine(
  private val repository: AppContainer,
  private val liveConversations: LiveSession,
  private val inviter: Inviter,
  private val minutes: Int,
  private val context: Context,
) : suspend (CoroutineScope) -> Unit {
  // LaunchAction's form: the copy's coroutine body took its completion last; the launch gives it.
  constructor(
    repository: AppContainer, liveConversations: LiveSession, inviter: Inviter, minutes: Int, context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
  ) : this(repository, liveConversations, inviter, minutes, context)

  // Launched in a scope (LaunchAction): the same body.
  override suspend fun invoke(scope: CoroutineScope) = invoke()

  suspend operator fun invoke() {
    val result = runCatching {
      // The duration is sent in seconds, so 5 minutes becomes 300.
      restrictChat(repository.api, liveConversations.id, inviter.id, minutes * 60)
    }
    result.exceptionOrNull()?.let { error ->
      ChatNotices.showError(context, error)
    }
    val suffix = if (minutes == 1) "1 minute"
    else "$minutes minutes"
    // Only a successful call shows the toast naming the user; a failure shows just the error
    // notice.
    if (result.isSuccess) {
      val name = ChatNotices.displayName(inviter)
      ChatNotices.showToast(context, "$name can’t chat for $suffix", false)
    }
  }
}
