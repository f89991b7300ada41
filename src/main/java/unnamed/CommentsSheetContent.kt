package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The comments sheet's content, as ClipFeed.kt names it (its twelve arguments): the first commit's
 * CommentsContent kind 0, given ClipFeed.kt's Kotlin functions under the copy's names (onDismiss
 * as a Thunk, the count callback as an Action) and the loading flag, which CommentsLoadEffect
 * keeps as the piece reads it (true once the comments loaded). The signed-in account (a state
 * of InviteInfo) goes to the piece as the state handle it is.
 */
class CommentsSheetContent(
    private val comments: ObservableList<ClipComment>,
    private val clip: ClipItem,
    private val onDismiss: () -> Unit,
    private val navigator: ComposeModifier,
    private val scope: UiScope,
    private val container: AppContainer,
    private val onClipRemoved: (Any?) -> Unit,
    private val currentUser: Any?,
    private val error: MutableValue<String?>,
    private val loaded: MutableValue<Boolean>,
    private val reportTarget: MutableValue<ClipComment?>,
    private val draft: MutableValue<String>,
) : (Any?, Composer, Int) -> Unit {
    private val dismiss = object : Thunk {
        override fun invoke(): Any = onDismiss()
    }

    private val countChanged = object : Action {
        override fun invoke(value: Any?): Any = onClipRemoved(value)
    }

    override fun invoke(columnScope: Any?, composer: Composer, changed: Int) {
        CommentsContent(
            comments, clip, dismiss, navigator, scope, container, countChanged, StateHandle.wrap(currentUser) as qt4<*>,
            error, loaded, reportTarget, draft,
        ).d(columnScope, composer, changed)
    }

    /** The sheet's requests, which its actions (CommentsStateAction, CommentsListAction) run in the sheet's scope; its send is SubmitAction. */
    companion object {
        /** Loads the clip's comments again (the sheet's "Try again"), as CommentsLoadEffect does first. */
        @JvmStatic
        fun reload(scope: CoroutineScope, container: AppContainer, clip: ClipItem, comments: MutableList<ClipComment>,
                   loaded: MutableState<Boolean>, error: MutableState<String?>) {
            scope.launch { CommentsLoadEffect(container, clip, comments, loaded, error, null, 0).invoke(this) }
        }

        /** Deletes one's own comment (or one on one's own clip): it leaves the list and the new count goes to onCount; a failure is told in a toast. */
        @JvmStatic
        fun delete(scope: CoroutineScope, container: AppContainer, comment: ClipComment, comments: MutableList<ClipComment>,
                   onCount: (Any?) -> Any?, error: MutableState<String?>?) {
            scope.launch {
                runCatching { container.api.deleteComment(comment.id) }
                    .onSuccess { comments.remove(comment); onCount(comments.size) }
                    .onFailure { failed(container, error, it) }
            }
        }

        private fun failed(container: AppContainer, error: MutableState<String?>?, throwable: Throwable) {
            error?.value = AppHelpers.userFacingErrorMessage(throwable)
            ChatAndMessagingUtils.showErrorToast(container.context, throwable)
        }
    }
}
