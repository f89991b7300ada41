package unnamed

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// YouTube as a destination of the next live stream: "Connect" (DeferredAction2 kind 13) connects
// the YouTube account when none is, then opens the "Go live on YouTube" dialog (its title
// ContentLambda3 0, its body ChannelLiveInfoContent, its confirm's label StreamScreenContent2 19),
// whose confirm (DeferredAction2 kind 12) creates the broadcast and adds it to StreamDestinations
// (connectYouTube, moved out of SuspendLambdaTask.kt). The first commit's pieces are Java UI on
// the Compose copy; the dialog is written here on the served Compose with their texts.

/** The YouTube row of the go-live screen: the added broadcasts, each with Remove, and Connect. */
@Composable
fun YouTubeDestinations(title: String) {
    val activity = LocalContext.current as? Activity
    val scope = rememberCoroutineScope()
    val account = YouTubeAuth.connection.collectAsState()
    val added = StreamDestinations.ACCOUNTS.collectAsState().value
    val busy = remember { mutableStateOf(false) }
    val dialogVisible = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val privacy = remember { mutableStateOf(ChannelOptions.items[0].first as String) }
    val resolution = rememberLauncherForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (activity != null) {
            scope.launch {
                when (val outcome = YouTubeAuth.handleSignInResult(activity, result.data)) {
                    is SignInOutcome.Success -> dialogVisible.value = true
                    is SignInOutcome.Failure -> message.value = outcome.message
                    is SignInOutcome.NeedsResolution -> Unit
                }
            }
        }
    }
    for (destination in added.filter { it.provider == "youtube" }) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(destination.label, Modifier.weight(1f))
            TextButton(onClick = { StreamDestinations.remove(destination) }) { Text("Remove") }
        }
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("YouTube", Modifier.weight(1f))
        TextButton(onClick = { openYouTubeBroadcast(account, activity, scope, busy, resolution, dialogVisible, message) }, enabled = !busy.value) {
            Text("Connect")
        }
    }
    ErrorBanner(message.value)
    if (dialogVisible.value) {
        AlertDialog(
            onDismissRequest = { if (!busy.value) dialogVisible.value = false },
            // ContentLambda3's variant 0, moved out.
            title = { BroadcastTitleContent().invoke(Composer.of(currentComposer), 0) },
            text = { BroadcastInfo(title, privacy) },
            confirmButton = {
                TextButton(onClick = { confirmYouTubeBroadcast(scope, busy, title, privacy, message, dialogVisible, activity) }, enabled = !busy.value) {
                    AddYouTubeLabel(busy)
                }
            },
            dismissButton = { TextButton(onClick = { dialogVisible.value = false }, enabled = !busy.value) { Text("Cancel") } },
        )
    }
}

/** The dialog's confirm label, the first commit's StreamScreenContent2 block 19 ("Creating" while busy). */
@Composable
private fun AddYouTubeLabel(busy: MutableState<Boolean>) {
    StreamScreenContent2(StateHandle.of(busy) as qt4<*>, 19.toByte()).invoke(null, Composer.of(currentComposer), 0)
}

/**
 * ChannelLiveInfoContent's broadcast explanation and the privacy choice: its kind 1, moved out as
 * BroadcastInfoContent.
 */
@Composable
private fun BroadcastInfo(title: String, privacy: MutableState<String>) {
    BroadcastInfoContent(title, StateHandle.of(privacy)).invoke(Composer.of(currentComposer), 0)
}

/** DeferredAction2 kind 12, moved out: the dialog's confirm. A null activity makes it a no-op; busy is set before the launch. */
fun confirmYouTubeBroadcast(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    title: String,
    privacy: MutableState<String>,
    message: MutableState<String?>,
    dialogVisible: MutableState<Boolean>,
    activity: Activity?,
) {
    if (activity != null) {
        busy.value = true
        scope.launch { connectYouTube(activity, title, privacy, message, dialogVisible, busy) }
    }
}

/**
 * DeferredAction2 kind 13, moved out: with no YouTube account connected yet (and an activity), it
 * connects one; otherwise it opens the dialog.
 */
fun openYouTubeBroadcast(
    account: State<YouTubeAccount?>,
    activity: Activity?,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    request: ActivityResultLauncher<IntentSenderRequest>,
    dialogVisible: MutableState<Boolean>,
    message: MutableState<String?>,
) {
    if (account.value == null) {
        if (activity != null) {
            busy.value = true
            scope.launch { connectYouTubeAccount(activity, request, dialogVisible, message, busy) }
        }
    } else {
        dialogVisible.value = true
    }
}

/**
 * The account's connect (ActivityTask kind 23, which the first commit lacks): Google's
 * authorization for YouTube; granted, the dialog opens; Google's own screen first, it is shown.
 */
private suspend fun connectYouTubeAccount(
    activity: Activity,
    request: ActivityResultLauncher<IntentSenderRequest>,
    dialogVisible: MutableState<Boolean>,
    message: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    when (val outcome = YouTubeAuth.requestSignIn(activity)) {
        is SignInOutcome.Success -> { message.value = null; dialogVisible.value = true }
        is SignInOutcome.NeedsResolution -> request.launch(IntentSenderRequest.Builder(outcome.pendingIntent).build())
        is SignInOutcome.Failure -> message.value = outcome.message
    }
    busy.value = false
}

// Creates a YouTube broadcast and adds it to the stream destinations.
private suspend fun connectYouTube(
    activity: Activity,
    title: String,
    description: MutableState<String>,
    message: MutableState<String?>,
    dialogVisible: MutableState<Boolean>,
    busy: MutableState<Boolean>,
) {
    // A blank title, including whitespace only, falls back to a default.
    val safeTitle = if (title.isBlank()) {
        "Live on Castwave"
    } else {
        title
    }
    runCatching { YouTubeAuth.createLiveBroadcast(activity, safeTitle, description.value) }
        .onSuccess { broadcast ->
            val account = YouTubeAuth.connection.value
            val label = "YouTube (${account?.channelName ?: "signed in"})"
            val watchUrl = "https://www.youtube.com/watch?v=${broadcast.videoId}"
            val added = StreamDestinations.add(
                ConnectedService("youtube", label, broadcast.ingestUrl, broadcast.streamKey, watchUrl, 1)
            )
            // add returns false when the destination list is full; a null message clears any
            // earlier one.
            message.value = if (!added) "You can stream to up to 3 destinations at once. Remove one first." else null
            dialogVisible.value = false
        }
        .onFailure { throwable -> message.value = throwable.message; dialogVisible.value = false }
    // Cleared after either outcome, so the busy state always ends.
    busy.value = false
}
