package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A confirmed block of the clip's author (kind 0) or delete of one's own clip (kind 1): closes the
 * dialog, asks the backend, then takes the clip out (a blocked author's clip goes with its author
 * marked blocked, so that all their clips leave) and says so. The block is the first commit's
 * blockUser, which toasts.
 */
class ClipModerationLambda(
    private val scope: CoroutineScope,
    private val showDialog: MutableValue<Boolean>,
    private val container: AppContainer,
    private val clip: ClipItem,
    private val onRemoved: (ClipItem) -> Unit,
    private val showMessage: (String) -> Unit,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        scope.launch {
            if (kind.toInt() == 0) {
                // The first commit's blockUser (SocialScreens.kt): the feed learns of the block
                // before its toast ("Blocked @name"), a failure is its error toast.
                blockUser(container, clip.author, { onRemoved(clip.copy(author = clip.author.copy(blocked = true))) }, container.context)
            } else {
                runCatching { container.api.deleteClip(clip.id) }
                    .onSuccess { onRemoved(clip); showMessage("Clip deleted") }
                    .onFailure { showMessage(AppHelpers.userFacingErrorMessage(it)) }
            }
        }
    }
}
