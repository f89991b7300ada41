package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The comments sheet's content: "Comments" with Close, the error or the loading, the comments
 * (each with Delete where the user wrote it or owns the clip, else Report), and a field to add
 * one with Post. A new count goes to onClipRemoved, which keeps the feed's count.
 */
class CommentsSheetContent(
    private val comments: ObservableList<ClipComment>,
    private val clip: ClipItem,
    private val onDismiss: () -> Unit,
    private val navigator: ComposeModifier,
    private val scope: CoroutineScope,
    private val container: AppContainer,
    private val onClipRemoved: (Any?) -> Unit,
    private val currentUser: Any?,
    private val error: MutableValue<String?>,
    private val loading: MutableValue<Boolean>,
    private val reportTarget: MutableValue<ClipComment?>,
    private val draft: MutableValue<String>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(columnScope: Any?, composer: Composer, changed: Int) = ServedCall.run(composer) {
        val userId = ((currentUser as? androidx.compose.runtime.State<*>)?.value as? InviteInfo)?.id
        Column(Modifier.fillMaxWidth().heightIn(max = 420.dp).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Comments", fontWeight = FontWeight.Bold)
                Spacer(Modifier.weight(1f))
                TextButton(onDismiss) { Text("Close") }
            }
            error.value?.let { Text(it) }
            if (loading.value) CircularProgressIndicator()
            LazyColumn(Modifier.weight(1f, fill = false)) {
                items(comments, key = { it.id }) { comment ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("@" + comment.author.handle + " " + comment.text, Modifier.weight(1f))
                        if (comment.author.id == userId || clip.author.id == userId) {
                            TextButton({ delete(comment) }) { Text("Delete") }
                        } else {
                            TextButton({ reportTarget.value = comment }) { Text("Report") }
                        }
                    }
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(draft.value, { draft.value = it }, Modifier.weight(1f), label = { Text("Add a comment") })
                TextButton(::post) { Text("Post") }
            }
        }
    }

    private fun delete(comment: ClipComment) {
        scope.launch {
            runCatching { container.api.deleteComment(comment.id) }
                .onSuccess { comments.remove(comment); onClipRemoved(comments.size) }
                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
        }
    }

    private fun post() {
        val text = draft.value.trim()
        if (text.isEmpty()) return
        scope.launch {
            runCatching { container.api.postComment(clip.id, text) }
                .onSuccess { comments.add(it); draft.value = ""; error.value = null; onClipRemoved(comments.size) }
                .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
        }
    }
}
