/*
 * Draws the controls laid over a clip page as one centred column of icon rows: like, comments and
 * share for every clip, then Turn off or Turn on and Delete for one's own clip, or Report and
 * Block for another's. The column's composer is wrapped once and handed to every row. Like and
 * share run at once. Delete, Report and Block only set their dialog flags to true and do nothing
 * more here.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Comment
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A clip page's lower right, over the clip: like (its count; the heart filled while liked), the
 * comments (their count), share (the system's share sheet with the clip's link), and for one's own
 * clip Turn off or Turn on (onMore) and Delete, for another's Report and Block, each asking first.
 */
class ClipActionsOverlay(
    private val clip: ClipItem,
    private val onLike: (ClipItem) -> Unit,
    private val onComments: () -> Unit,
    private val context: Context,
    private val shareUrl: String,
    private val likeBusy: MutableValue<Boolean>,
    private val isOwnClip: Boolean,
    private val container: AppContainer,
    private val showMessage: (String) -> Unit,
    private val onMore: () -> Unit,
    private val showAuthor: MutableValue<Boolean>,
    private val showDelete: MutableValue<Boolean>,
    private val showReport: MutableValue<Boolean>,
    private val showBlock: MutableValue<Boolean>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(visibilityScope: Any?, composer: Composer, changed: Int) = ServedCall.run(composer) {
        Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Wrapped inside the Column's content, so every row below composes within the column.
            val copy = Composer.of(currentComposer) as UiComposer
            val likeIcon = VectorIcon(if (clip.liked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder)
            // The count is shown as text, so 12 likes reads "12". The colour is accentColor while
            // liked, white otherwise.
            IconLabelRow(likeIcon, clip.likeCount.toString(), if (clip.liked) "Liked" else "Like", if (clip.liked) accentColor else PackedColor.white,
                { if (!likeBusy.value) onLike(clip) }, copy, 0, 0)
            IconLabelRow(VectorIcon(Icons.AutoMirrored.Filled.Comment), clip.commentCount.toString(), "Comments", 0L, onComments, copy, 0, 8)
            IconLabelRow(VectorIcon(Icons.Filled.Share), "", "Share", 0L, ::share, copy, 0, 8)
            if (isOwnClip) {
                // The icon and label name the action a tap takes, not the current state: an active
                // clip shows VisibilityOff and "Turn off".
                IconLabelRow(VectorIcon(if (clip.active) Icons.Filled.VisibilityOff else Icons.Filled.Visibility),
                    if (clip.active) "Turn off" else "Turn on", null, 0L, onMore, copy, 0, 8)
                // Only raises the delete flag; no request is sent from this overlay.
                IconLabelRow(VectorIcon(Icons.Filled.Delete), "", "Delete", 0L, { showDelete.value = true }, copy, 0, 8)
            } else {
                IconLabelRow(VectorIcon(Icons.Filled.Flag), "", "Report", 0L, { showReport.value = true }, copy, 0, 8)
                IconLabelRow(VectorIcon(Icons.Filled.Block), "", "Block", 0L, { showBlock.value = true }, copy, 0, 8)
            }
        }
    }

    /** The first commit's ClipShareAction (ActionRunner2 kind 4): the share sheet with the clip's link. */
    private fun share() {
        // A new share action is built on each tap from the clip and link this overlay holds.
        ClipShareAction(context, shareUrl, clip).invoke()
    }
}
