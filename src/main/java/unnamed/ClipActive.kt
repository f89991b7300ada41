package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Turns [clip] on or off (InviteRequestLambda variant 0, moved out). On success only the entry
 * of [clips] with the same id takes the answer; if the list no longer holds that id, the answer
 * is dropped. On failure the message is set first, then the clip as it was when this was called
 * is put back, if its id is still in the list.
 */
suspend fun setClipActive(container: AppContainer, clip: ClipItem, active: Boolean, clips: SnapshotStateList<ClipItem>, error: MutableState<String?>) {
    val result = runCatching { container.api.setActive(clip.id, active) }
    result.getOrNull()?.let { item ->
        val index = clips.indexOfFirst { it.id == clip.id }
        if (index >= 0) {
            clips[index] = clips[index].copy(active = item.active)
        }
    }
    result.exceptionOrNull()?.let { e ->
        error.value = AppHelpers.userFacingErrorMessage(e)
        // Put the original item back after a failed update.
        val index = clips.indexOfFirst { it.id == clip.id }
        if (index >= 0) {
            clips[index] = clip
        }
    }
}
