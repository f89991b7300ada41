@file:JvmName("ClipFeedKt")

package unnamed

import android.content.Context
import android.content.Intent
import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The clip feed at "clips" and "clip/{id}", written from the pieces of the first commit's
// ClipFeed.kt (ClipFeedScreen, ClipPage, ClipComments, FeedFooter), which stays out of the build:
// it is the compiled form of Compose calls under some 130 names of the Compose copy and of its own
// lambdas and effects that the first commit lacks. This file holds its screen under the file class
// name that ActionHandler calls (ClipFeedKt) until it joins. Here: the feed, page by page in a
// vertical pager, played in Media3's ExoPlayer (looping the current clip), more loaded near the
// end, a view reported for each clip shown; like; mute, kept in the preference
// "social.clips.muted"; the comments (list, add, delete, report); share the clip's link; report
// and delete the clip.

/**
 * The feed under the name and arguments of ActionHandler's calls: bit 2 of defaults leaves the
 * title (the clip that "clip/{id}" opens with) out, for the general feed.
 */
fun ClipFeedScreen(changed: Int, defaults: Int, composer: Composer, navigator: ComposeModifier, title: String?) =
    ServedCall.run(composer) { ClipFeedContent(navigator, if (defaults and 2 != 0) null else title) }

/** One page is the feed's: "cursor" pages through /v1/feed/clips and is null after the last. */
private class FeedPaging {
    val loading = mutableStateOf(false)
    val endReached = mutableStateOf(false)
    val loadError = mutableStateOf<String?>(null)
    var cursor: String? = null
}

private suspend fun loadMore(container: AppContainer, clips: SnapshotStateList<ClipItem>, paging: FeedPaging) {
    if (paging.loading.value || paging.endReached.value) return
    paging.loading.value = true
    paging.loadError.value = null
    runCatching { container.api.getFeedClips(paging.cursor, null, 0) }
        .onSuccess { page ->
            clips.addAll(page.items.filter { item -> clips.none { it.id == item.id } })
            paging.cursor = page.nextCursor
            paging.endReached.value = page.nextCursor == null
        }
        .onFailure { paging.loadError.value = AppHelpers.userFacingErrorMessage(it) }
    paging.loading.value = false
}

@Composable
private fun ClipFeedContent(navigator: ComposeModifier, clipId: String?) {
    val context = LocalContext.current
    val container = appContainer(context)
    val scope = rememberCoroutineScope()
    val currentUser = container.session.currentUser.collectAsState().value
    val clips = remember { mutableStateListOf<ClipItem>() }
    val paging = remember { FeedPaging() }
    val pageError = remember { mutableStateOf<String?>(null) }
    val toast = remember { mutableStateOf<String?>(null) }
    val preferences = remember { context.getSharedPreferences("ui", Context.MODE_PRIVATE) }
    val muted = remember { mutableStateOf(preferences.getBoolean("social.clips.muted", false)) }
    val viewedIds = remember { HashSet<String>() }
    val commentsClip = remember { mutableStateOf<ClipItem?>(null) }
    val player = remember { ExoPlayer.Builder(context).build().apply { repeatMode = Player.REPEAT_MODE_ONE } }
    DisposableEffect(player) { onDispose { player.release() } }
    // "clip/{id}" opens at that clip, followed by the feed.
    LaunchedEffect(clipId) {
        if (clipId != null) {
            // The feed waits for the clip, so that a clip that is gone leaves the feed empty.
            paging.loading.value = true
            val path = "/v1/clips/${ApiClient.encodePathSegment(clipId)}"
            runCatching { container.api.get(path, ClipItem.serializer(), RequestPolicy.OPTIONAL) }
                .onSuccess { clips.add(0, it) }
                .onFailure { pageError.value = if (it is ApiException && it.statusCode == 404) "This clip isn't available" else AppHelpers.userFacingErrorMessage(it) }
            paging.loading.value = false
            if (pageError.value != null) return@LaunchedEffect
        }
        loadMore(container, clips, paging)
    }
    val pagerState = rememberPagerState { clips.size + 1 }
    // The settled page's clip plays; its view is reported once; near the end more clips load.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage to clips.getOrNull(pagerState.settledPage)?.id }.collect { (index, id) ->
            val clip = clips.getOrNull(index)
            if (clip == null) {
                player.stop()
            } else {
                player.setMediaItem(MediaItem.fromUri(clip.videoUrl ?: ""))
                player.volume = if (muted.value) 0f else 1f
                player.prepare()
                player.play()
                if (viewedIds.add(clip.id)) scope.launch { container.api.reportView(clip.id, "feed") }
            }
            if (pageError.value == null && (id == null || index + 3 >= clips.size)) loadMore(container, clips, paging)
        }
    }
    LaunchedEffect(toast.value) {
        if (toast.value != null) {
            kotlinx.coroutines.delay(2500)
            toast.value = null
        }
    }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        val errorText = pageError.value
        if (errorText != null && clips.isEmpty()) {
            Column(Modifier.align(Alignment.Center).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(errorText, color = Color.White, fontWeight = FontWeight.Bold)
                if (errorText == "This clip isn't available") {
                    Text("It may have been removed by its creator.", color = Color.White.copy(alpha = 0.7f))
                }
                TextButton({ navigator.popBackStack() }, Modifier.padding(top = 12.dp)) { Text("Go back") }
            }
        } else {
            VerticalPager(pagerState, Modifier.fillMaxSize()) { page ->
                val clip = clips.getOrNull(page)
                if (clip == null) {
                    FeedFooter(paging, clips.size) { scope.launch { loadMore(container, clips, paging) } }
                } else {
                    ClipPage(
                        clip, player, page == pagerState.settledPage, clip.author.id == currentUser?.id,
                        onLike = { like(scope, container, clips, it, toast) },
                        onComments = { commentsClip.value = clip },
                        onReport = { reason ->
                            // The first commit's reportClip: its thanks once the report is in; a failure says nothing.
                            scope.launch { reportClip(container, clip, reason) { toast.value = it } }
                        },
                        onActive = {
                            // Shown at once; setClipActive puts the clip back if the backend refuses.
                            val index = clips.indexOfFirst { it.id == clip.id }
                            if (index >= 0) clips[index] = clip.copy(active = !clip.active)
                            scope.launch { setClipActive(container, clip, !clip.active, clips, toast) }
                        },
                        onBlock = {
                            // The first commit's blockUser: the author's clips leave the feed before its toast.
                            scope.launch { blockUser(container, clip.author, { id -> clips.removeAll { it.author.id == id } }, context) }
                        },
                        onDelete = {
                            scope.launch {
                                runCatching { container.api.deleteClip(clip.id) }
                                    .onSuccess { clips.removeAll { it.id == clip.id }; toast.value = "Clip deleted" }
                                    .onFailure { toast.value = AppHelpers.userFacingErrorMessage(it) }
                            }
                        },
                    )
                }
            }
        }
        Row(Modifier.fillMaxWidth().padding(12.dp, 6.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton({ navigator.popBackStack() }) { Text("Back", color = Color.White) }
            Spacer(Modifier.weight(1f))
            // The label names the action, not the state, so it reads "Unmute" while muted.
            TextButton({
                muted.value = !muted.value
                preferences.edit().putBoolean("social.clips.muted", muted.value).apply()
                player.volume = if (muted.value) 0f else 1f
            }) { Text(if (muted.value) "Unmute" else "Mute", color = Color.White) }
        }
        toast.value?.let {
            Text(
                it, Modifier.align(Alignment.TopCenter).padding(top = 60.dp).background(Color.Black.copy(alpha = 0.75f)).padding(14.dp, 8.dp),
                color = Color.White,
            )
        }
        commentsClip.value?.let { clip ->
            ClipComments(clip, container, currentUser?.id, Modifier.align(Alignment.BottomCenter)) { count ->
                val index = clips.indexOfFirst { it.id == clip.id }
                if (index >= 0 && count != null) clips[index] = clips[index].copy(commentCount = count)
                if (count == null) commentsClip.value = null
            }
        }
    }
}

/** Likes or unlikes clip, and shows the count the backend answers. */
private fun like(scope: CoroutineScope, container: AppContainer, clips: SnapshotStateList<ClipItem>, clip: ClipItem, toast: MutableState<String?>) {
    scope.launch {
        runCatching { container.api.setLiked(clip.id, !clip.liked) }
            .onSuccess { result ->
                val index = clips.indexOfFirst { it.id == clip.id }
                if (index >= 0) clips[index] = clips[index].copy(liked = result.liked, likeCount = result.likeCount)
            }
            .onFailure { toast.value = AppHelpers.userFacingErrorMessage(it) }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ClipPage(
    clip: ClipItem,
    player: ExoPlayer,
    active: Boolean,
    isOwnClip: Boolean,
    onLike: (ClipItem) -> Unit,
    onComments: () -> Unit,
    onReport: (String) -> Unit,
    onActive: () -> Unit,
    onBlock: () -> Unit,
    onDelete: () -> Unit,
) {
    val context = LocalContext.current
    val reporting = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    // Falls back to a link built from the clip id when the clip has no share URL.
    val shareUrl = clip.shareUrl ?: ("https://clips.example/c/" + clip.id)
    Box(Modifier.fillMaxSize()) {
        if (active) {
            AndroidView({ SurfaceView(it) }, Modifier.fillMaxSize(), update = { player.setVideoSurfaceView(it) })
        }
        Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().padding(16.dp)) {
            Text(clip.title ?: "", color = Color.White, fontWeight = FontWeight.Bold)
            Text("@" + clip.author.username, color = Color.White)
            if (BoostErrors.hasValue(clip.promotion)) Text(BoostErrors.displayName(clip.promotion), color = Color.White)
            FlowRow(itemVerticalAlignment = Alignment.CenterVertically) {
                TextButton({ onLike(clip) }) { Text(if (clip.liked) "Liked" else "Like", color = Color.White) }
                Text("${clip.likeCount} likes", color = Color.White)
                TextButton(onComments) { Text("Comments (${clip.commentCount})", color = Color.White) }
                TextButton({
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareUrl)
                    context.startActivity(Intent.createChooser(send, null))
                }) { Text("Share", color = Color.White) }
                if (isOwnClip) {
                    TextButton(onActive) { Text(if (clip.active) "Turn off" else "Turn on", color = Color.White) }
                    TextButton({ deleting.value = true }) { Text("Delete", color = Color.White) }
                } else {
                    TextButton({ reporting.value = true }) { Text("Report", color = Color.White) }
                    TextButton(onBlock) { Text("Block", color = Color.White) }
                }
            }
        }
    }
    if (reporting.value) {
        ReportDialog("this clip", { reporting.value = false }) { reporting.value = false; onReport(it) }
    }
    if (deleting.value) {
        AlertDialog(
            onDismissRequest = { deleting.value = false },
            confirmButton = { TextButton({ deleting.value = false; onDelete() }) { Text("Delete") } },
            dismissButton = { TextButton({ deleting.value = false }) { Text("Cancel") } },
            title = { Text("Delete clip?") },
            text = { Text("It will be removed from your profile, along with its likes and comments. Your Library video stays on this phone.") },
        )
    }
}

/** The page after the last clip: loading more, a failed load with a retry, or the feed's end. */
@Composable
private fun FeedFooter(paging: FeedPaging, count: Int, onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        val error = paging.loadError.value
        when {
            error != null -> {
                Text("Couldn't load more clips", color = Color.White)
                TextButton(onRetry) { Text("Retry", color = Color.White) }
            }
            !paging.endReached.value -> Text("Loading more clips", color = Color.White)
            else -> {
                Text("You're all caught up", color = Color.White, fontWeight = FontWeight.Bold)
                Text(if (count > 0) "You've seen every clip here." else "No clips yet.", color = Color.White.copy(alpha = 0.7f))
            }
        }
    }
}

/**
 * The clip's comments over the lower part of the feed: the list, a field to add one, and delete
 * (one's own, or any on one's own clip) or report on each. onChange gets the new count, or null
 * when the panel closes.
 */
@Composable
private fun ClipComments(clip: ClipItem, container: AppContainer, userId: String?, modifier: Modifier, onChange: (Int?) -> Unit) {
    val scope = rememberCoroutineScope()
    val comments = remember { mutableStateListOf<ClipComment>() }
    val error = remember { mutableStateOf<String?>(null) }
    val draft = remember { mutableStateOf("") }
    val reportTarget = remember { mutableStateOf<ClipComment?>(null) }
    LaunchedEffect(clip.id) {
        runCatching { container.api.getClipComments(clip.id) }
            .onSuccess { comments.clear(); comments.addAll(it.items) }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    Column(modifier.fillMaxWidth().heightIn(max = 420.dp).background(Color.White).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Comments", fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            TextButton({ onChange(null) }) { Text("Close") }
        }
        error.value?.let { Text(it) }
        LazyColumn(Modifier.weight(1f, fill = false)) {
            items(comments, key = { it.id }) { comment ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("@" + comment.author.username + " " + comment.text, Modifier.weight(1f))
                    if (comment.author.id == userId || clip.author.id == userId) {
                        TextButton({
                            scope.launch {
                                runCatching { container.api.deleteComment(comment.id) }
                                    .onSuccess { comments.remove(comment); onChange(comments.size) }
                                    .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                            }
                        }) { Text("Delete") }
                    } else {
                        TextButton({ reportTarget.value = comment }) { Text("Report") }
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(draft.value, { draft.value = it }, Modifier.weight(1f), label = { Text("Add a comment") })
            TextButton({
                val text = draft.value.trim()
                if (text.isNotEmpty()) {
                    scope.launch {
                        runCatching { container.api.postComment(clip.id, text) }
                            .onSuccess { comments.add(it); draft.value = ""; error.value = null; onChange(comments.size) }
                            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
                    }
                }
            }) { Text("Post") }
        }
    }
    reportTarget.value?.let { comment ->
        ReportDialog("this comment", { reportTarget.value = null }) { reason ->
            reportTarget.value = null
            scope.launch {
                runCatching { container.api.submitReport("comment", comment.id, reason) }
                    .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
            }
        }
    }
}

// The feed's label style and its state step, under the file class name that StateAction calls
// (ClipFeed.kt's defaultStyle and updateState).

/** Label style with a soft dark shadow offset one pixel down (x = 0, y = 1). */
@JvmField
val defaultStyle: TextStyle2 = TextStyle2(
    androidx.compose.ui.text.TextStyle(
        shadow = androidx.compose.ui.graphics.Shadow(Color.Black.copy(alpha = 0.35f), androidx.compose.ui.geometry.Offset(0f, 1f), 3f)
    )
)

fun updateState(state: MutableValue<Boolean>, value: Boolean) {
    state.value = value
}
