package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A clip page's lower left, over the clip: its title, its author (to their profile) with Follow or
 * Following for another's clip, and "Promoted" on a boosted one.
 */
class ClipInfoOverlay(
    private val onOpenProfile: () -> Unit,
    private val clip: ClipItem,
    private val isOwnClip: Boolean,
    private val container: AppContainer,
    private val navigator: ComposeModifier,
    private val following: MutableValue<Boolean>,
    private val scope: CoroutineScope,
    private val followBusy: MutableValue<Boolean>,
    private val showAuthor: MutableValue<Boolean>,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(visibilityScope: Any?, composer: Composer, changed: Int) = ServedCall.run(composer) {
        Column(Modifier.padding(16.dp)) {
            Text(clip.title ?: "", color = Color.White, fontWeight = FontWeight.Bold, style = defaultStyle.served)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("@" + clip.author.handle, Modifier.clickable(onClick = onOpenProfile), color = Color.White, style = defaultStyle.served)
                if (!isOwnClip) {
                    TextButton({ follow() }, enabled = !followBusy.value) {
                        // Before following, the first commit's label: "Follow back" to an author
                        // who follows you, else "Follow" (FollowLabelContent).
                        if (following.value) Text("Following", color = Color.White) else FollowLabel(clip)
                    }
                }
            }
            if (BoostErrors.hasValue(clip.promotion)) {
                Text(BoostErrors.displayName(clip.promotion), color = Color.White, style = defaultStyle.served)
            }
        }
    }

    /** Follows or unfollows the author; the button shows what the backend answers. */
    private fun follow() {
        followBusy.value = true
        scope.launch {
            runCatching { container.api.setFollowing(clip.author.id, !following.value) }
                .onSuccess { following.value = it.following }
            followBusy.value = false
        }
    }
}

/** The first commit's follow label of a clip's author (ComposeLambda case 6), white over the clip. */
@Composable
private fun FollowLabel(clip: ClipItem) {
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        FollowLabelContent(clip, 6).invoke(null, Composer.of(currentComposer), 0)
    }
}
