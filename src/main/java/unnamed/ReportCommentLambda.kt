package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The comment report's choice (kind 1): closes the dialog and sends the reason. */
class ReportCommentLambda(
    private val scope: CoroutineScope,
    private val reportTarget: MutableValue<ClipComment?>,
    private val container: AppContainer,
    private val comment: ClipComment,
    private val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(reason: Any?) {
        reportTarget.value = null
        scope.launch { runCatching { container.api.submitReport("comment", comment.id, reason as String) } }
    }
}
