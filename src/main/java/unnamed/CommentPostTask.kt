@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Posting a comment from the clip's comments sheet (the task SubmitAction launches): kind 2 of the
 * first commit's CoroutineAction.kt, moved out; the rest of that file stays out. The text goes to
 * the clip (`addComment`); the comment joins the sheet's list, the input empties and the new count
 * goes to onCountChanged; a failure is kept as the sheet's error and the typed text stays. The
 * copy's Post is the clip (ClipItem) and its ListState the sheet's comment list (nx6); the count
 * callback is declared as the Function1 that the sheet hands on, whatever it answers.
 */
class CommentPostTask private constructor(
    @JvmField
    val arg0: Any?,
    @JvmField
    val arg1: Any?,
    @JvmField
    val arg2: Any?,
    @JvmField
    val arg3: Any?,
    @JvmField
    val arg4: Any?,
    @JvmField
    val arg5: Any?,
    @JvmField
    val arg6: Any?,
    @JvmField
    val arg7: Any?
) : suspend (CoroutineScope) -> Any? {

    constructor(
        container: AppContainer,
        post: ClipItem,
        text: String,
        comments: nx6<ClipComment>,
        onCountChanged: (Int) -> Any?,
        input: MutableState<*>,
        error: MutableState<*>,
        continuation: Any?
    ) : this(container, post, comments, onCountChanged, null, input, text, error)

    override suspend fun invoke(scope: CoroutineScope): Any? = run {
        val container = arg0 as AppContainer
        val post = arg1 as ClipItem
        val text = arg6 as String
        val outcome = runCatching {
            val api = container.api
            api.addComment(post.id, text)
        }
        val comments = arg2 as nx6<ClipComment>
        val onCountChanged = arg3 as (Int) -> Unit
        val input = arg5 as MutableState<Any?>
        // The input is cleared only on success, so the typed text survives a failed send
        // for retry.
        outcome.onSuccess { comment ->
            comments.add(comment)
            input.value = ""
            // Called after add, so the count includes the new comment.
            onCountChanged(comments.size)
        }
        outcome.onFailure { e ->
            (arg7 as MutableState<Any?>).value = ApiClient.errorMessage(e)
        }
        Unit
    }
}
