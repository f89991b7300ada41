/*
 * Lets a signed-in viewer cut part of a past stream into a clip, post it and open it.
 * QuickClipScreen loads the stream by id, then shows a range slider, the text fields and a
 * captions switch. Its button checks sign-in, then clipProblem, then calls createClip in a
 * coroutine. The status state also marks a post in progress: while it is non-null, the slider is
 * disabled and a progress bar replaces the button. A failed load or post shows its message in the
 * error banner.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

// "quickClip/{id}" (NavRouteContent kind 18): the first commit has no screen there; this one is
// written from the share-clip form (ShareClipPanel: the range, its length in the error colour
// outside 3 to the maximum, title, description, tags, the captions switch, then a status line with
// a progress bar while it posts) and its submit (SubmitDropAction: sign-in first, then the title,
// then the length). Both run a recording's post (PostClipSection) but fit no past stream: the
// panel's text names the recording and the submit cuts the recording's file. The maximum is the remote
// config's maxClipSeconds; the clip comes from the past stream's range, made by the backend.

/** SubmitDropAction's checks: the message to show, or null when the clip may be posted. */
fun clipProblem(title: String, startSeconds: Float, endSeconds: Float, maxSeconds: Int): String? {
    // RangeSlider keeps start at or below end, so the length is not negative. Example: 10.0 to
    // 12.5 gives 2.5, which fails the length check.
    val length = endSeconds - startSeconds
    return when {
        // The title is checked first, so a blank title with a bad length shows only the title
        // message.
        title.isBlank() -> "Add a title."
        // Both bounds are inclusive: a length of exactly 3 or exactly maxSeconds passes.
        length < 3f || length > maxSeconds -> "Choose 3 to $maxSeconds seconds."
        else -> null
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickClipScreen(navigator: ComposeModifier, id: String) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val config by container.appConfig.collectAsState()
    val maxSeconds = config.maxClipSeconds
    val stream = remember { mutableStateOf<LiveSession?>(null) }
    // Until the stream loads, the range defaults to the first 30 seconds.
    val range = remember { mutableStateOf(0f..30f) }
    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val tags = remember { mutableStateOf("") }
    val captions = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on id, so a new id reloads. On success the range becomes the first 30 seconds, or the
    // whole stream if it is shorter: a duration of 12 gives 0..12. With no duration it stays
    // 0..30.
    LaunchedEffect(id) {
        runCatching { container.api.getPastStream(id) }
            .onSuccess { stream.value = it; range.value = 0f..minOf(30f, it.pastStream?.durationSeconds?.toFloat() ?: 30f) }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Make a clip", onBack = { navigator.popBackStack() })
        val current = stream.value
        // Until the stream arrives, only the bar and either a loading indicator or the load error
        // show. return@Column skips the rest of the form.
        if (current == null) {
            if (error.value == null) LoadingIndicator() else ErrorBanner(error.value)
            return@Column
        }
        Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState())) {
            Text("Share part of \"${current.title}\" to your profile (3 to $maxSeconds seconds).")
            // This is recomputed on every recomposition, so the label follows the slider as it
            // moves.
            val length = range.value.endInclusive - range.value.start
            // The slider is locked while a post runs. Its upper bound is the stream's duration, or
            // 0 when there is none.
            RangeSlider(
                range.value, { range.value = it },
                enabled = status.value == null,
                valueRange = 0f..(current.pastStream?.durationSeconds?.toFloat() ?: 0f),
            )
            // toInt truncates, so 2.9 seconds reads as "2 s". The error colour uses the same
            // 3-to-maxSeconds test as clipProblem.
            Text(
                formatStreamLength(range.value.start.toDouble()) + " to " + formatStreamLength(range.value.endInclusive.toDouble()) +
                    "  ·  " + length.toInt() + " s",
                color = if (length < 3f || length > maxSeconds) LocalAppColors.current.error else Color.Unspecified,
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(title.value, { title.value = it }, Modifier.fillMaxWidth(), label = { Text("Title") }, singleLine = true)
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(description.value, { description.value = it }, Modifier.fillMaxWidth(), label = { Text("Description") })
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(tags.value, { tags.value = it }, Modifier.fillMaxWidth(), label = { Text("Tags") }, singleLine = true)
            Spacer(Modifier.height(8.dp))
            Row {
                Text("Show captions on the clip", Modifier.weight(1f))
                Switch(captions.value, { captions.value = it })
            }
            Spacer(Modifier.height(12.dp))
            val shown = status.value
            // A non-null status means a post is running. Hiding the button then keeps a second tap
            // from starting a second post.
            if (shown != null) {
                Text(shown)
                LinearProgressIndicator(Modifier.fillMaxWidth().padding(top = 6.dp))
            } else {
                Button(onClick = {
                    if (container.api.currentUserId() == null) {
                        ComposeModifier.navigateTo(navigator, "signin")
                        return@Button
                    }
                    error.value = clipProblem(title.value, range.value.start, range.value.endInclusive, maxSeconds)
                    if (error.value != null) return@Button
                    status.value = "Making your clip…"
                    scope.launch {
                        runCatching {
                            // The range and text are read when the call runs, and the text fields
                            // are trimmed.
                            container.api.createClip(id, range.value.start, range.value.endInclusive, title.value.trim(),
                                description.value.trim(), tags.value.trim(), captions.value)
                        }.onSuccess { clip ->
                            // The form leaves the back stack: ActionHandler3 variant 15 fills the options.
                            val options = RequestBuilder().also { ActionHandler3(id, 15.toByte()).invoke(it) }
                            // The new clip's id from the reply forms the route that opens it.
                            navigator.navigate("clip/${clip.id}") { options.applyTo(this) }
                        }.onFailure {
                            // Clearing status brings the button back and unlocks the slider, so
                            // the viewer can edit the form and try again.
                            status.value = null
                            error.value = AppHelpers.userFacingErrorMessage(it)
                        }
                    }
                }, Modifier.fillMaxWidth()) { Text("Share clip") }
            }
            // A single banner under the form shows either a validation message or a failed post's
            // message.
            ErrorBanner(error.value)
        }
    }
}
