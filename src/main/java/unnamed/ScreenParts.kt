package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

// The screen pieces that the Kotlin screens of JsonFields.kt call and the first commit lacks,
// written from their callers: the app's colours under the names those screens read, the error
// banner, the spinner, the empty state, the section card and header, the report dialog, the video
// player and the two navigator calls; and, under the name ScreenParts, the top bar and the input
// card that the Java UI (InviteClaimKt) calls.

/** The app's colours (ColorLocals' EcColors) under the names that the Kotlin screens read. */
class ScreenColors(colors: EcColors) {
    val background = Color(colors.background.toULong())
    val textMuted = Color(colors.secondaryText.toULong())
    val divider = Color(colors.border.toULong())
    val surface = Color(colors.surface.toULong())
    val error = Color(colors.record.toULong())
    val textSecondary = Color(colors.secondaryText.toULong())
    val border = Color(colors.border.toULong())
    val iconBackground = Color(colors.raised.toULong())
    val cardBackground = Color(colors.surface.toULong())
    val highlight = Color(colors.sparks.toULong())
    val primary = Color(colors.accent.toULong())
}

object LocalAppColors {
    val current: ScreenColors
        @Composable get() = ScreenColors(ColorLocals.COLORS.current)
}

/** The text styles under the names that the Kotlin screens read. */
class ScreenTypography(val title: TextStyle, val caption: TextStyle)

object LocalAppTypography {
    val current: ScreenTypography
        @Composable get() = ScreenTypography(MaterialTheme.typography.titleMedium, MaterialTheme.typography.bodySmall)
}

/** The last failure's message, or nothing. */
@Composable
fun ErrorBanner(message: String?) {
    if (message != null) {
        Text(message, Modifier.fillMaxWidth().padding(16.dp), color = LocalAppColors.current.error)
    }
}

@Composable
fun LoadingIndicator() {
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/** A screen with nothing to list: what is missing and, where given, what to do about it. */
@Composable
fun EmptyState(title: String, body: String? = null) {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        if (body != null) Text(body, color = LocalAppColors.current.textMuted)
    }
}

@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(LocalAppColors.current.surface, RoundedCornerShape(12.dp)).padding(16.dp),
        content = content,
    )
}

/** The screen pieces under the name the Java UI calls them by, with the copy's composer, changed flags and defaults. */
object ScreenParts {
    /** A screen's top bar: the navigation icon content (the back button), then the title in the title's style. */
    @JvmStatic
    fun topBar(title: String, modifier: Modifier?, navigationIcon: Any?, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) {
            Row(modifier ?: Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                if (navigationIcon != null) servedContent(navigationIcon)()
                Text(title, style = TypographyLocals.typography.current.title)
            }
        }

    /** A card around an input (the section card), its content the Java UI's block; title, when given, above it. */
    @JvmStatic
    fun inputCard(modifier: Modifier?, title: String?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ServedCall.run(composer) {
            SectionCard {
                if (title != null) Text(title, style = MaterialTheme.typography.titleSmall)
                servedContent(content)()
            }
        }
}

@Composable
fun SectionHeader(title: String) {
    Text(title, Modifier.padding(top = 16.dp, bottom = 8.dp), style = MaterialTheme.typography.titleSmall)
}

/** The reasons a report may give, as the backend takes them, with their labels. */
val reportReasons = mapOf(
    "spam" to "Spam",
    "harassment" to "Harassment or bullying",
    "inappropriate" to "Inappropriate content",
    "other" to "Something else",
)

/**
 * Asks why subject is reported: the first commit's reasons (OverlayEditorLambda kind 5: that
 * EveryCord reviews reports within 24 hours, then a row with a switch for each reason, a tap
 * choosing it); Report hands the chosen reason to onSubmit.
 */
@Composable
fun ReportDialog(subject: String, onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    val reason = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onSubmit(reason.value) }, enabled = reason.value.isNotEmpty()) { Text("Report") } },
        dismissButton = { TextButton(onDismiss) { ActionMenuLabel(2) } },
        title = { Text("Report $subject") },
        text = { OverlayEditorLambda(StateHandle.of(reason), 5.toByte()).invoke(Composer.of(currentComposer), 0) },
    )
}

/** Plays the video at url as soon as it is ready (MediaPlayerView). */
@Composable
fun VideoPlayer(url: String, modifier: Modifier) = MediaPlayerView(Uri.parse(url), true, modifier)

/**
 * A video in media3's ExoPlayer, shown by the first commit's PlayerAction: its default kind makes
 * media3-ui's PlayerView (with its controls, buffering shown while playing), kind 1 sets the player
 * on it again. The player is released when the view leaves.
 */
@Composable
fun MediaPlayerView(uri: Uri, playWhenReady: Boolean, modifier: Modifier) {
    val context = LocalContext.current
    val player = remember(uri) {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            this.playWhenReady = playWhenReady
            prepare()
        }
    }
    DisposableEffect(player) { onDispose { player.release() } }
    AndroidView({ PlayerAction(player, 2).invoke(it) as PlayerView }, modifier, update = { PlayerAction(player, 1).invoke(it) })
}

fun ComposeModifier.openVideoRequest(id: String) = ComposeModifier.navigateTo(this, "videoRequest/$id")

fun ComposeModifier.openVideoRequestSettings() = ComposeModifier.navigateTo(this, "videoRequestSettings")
