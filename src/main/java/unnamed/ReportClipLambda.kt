package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The clip report's choice (kind 3): closes the dialog and sends the reason (the first commit's reportClip), whose thanks the feed shows. */
class ReportClipLambda(
    private val scope: CoroutineScope,
    private val showReport: MutableValue<Boolean>,
    private val container: AppContainer,
    private val clip: ClipItem,
    private val showMessage: (String) -> Unit,
    private val kind: Byte,
) : (Any?) -> Unit {
    override fun invoke(reason: Any?) {
        showReport.value = false
        scope.launch { reportClip(container, clip, reason as String, showMessage) }
    }
}
