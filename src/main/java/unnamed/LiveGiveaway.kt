package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

// The giveaway on the live screen "live/{id}" while the config's "giveaways" feature is on: the
// current giveaway, read again every minute (CaptureCoroutine case 4, whose captures are the
// graph and a Compose state), with its title and status (RaffleStatusContent kind 0; the title
// opens "giveaway" for the prizes and the rest) and,
// for a winner, "You won: …" with the claim button while the win is "notified" (LiveFeatureContent
// kind 2). The Java pieces stay out (Java UI on the Compose copy).

/**
 * CaptureCoroutine case 4, moved out: the current giveaway into giveaway, then again every minute;
 * a failed request leaves the previous giveaway in place, and polling goes on.
 */
suspend fun pollCurrentGiveaway(container: AppContainer, giveaway: MutableState<Giveaway?>): Nothing {
    while (true) {
        runCatching { container.api.get("/v1/giveaways/current", Giveaway.Companion.serializer(), RequestPolicy.OPTIONAL) }
            .onSuccess { giveaway.value = it }
        delay(60_000L)
    }
}

/** The live screen's giveaway panel; nothing while giveaways are off or none is running. */
@Composable
fun LiveGiveawayPanel(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val config by container.appConfig.collectAsState()
    if (!config.isFeatureEnabled("giveaways")) return
    val giveaway = remember { mutableStateOf<Giveaway?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { pollCurrentGiveaway(container, giveaway) }
    val current = giveaway.value ?: return
    val colors = ColorLocals.COLORS.current
    SectionCard {
        ErrorBanner(error.value)
        // The title and status on one line, so that the stream keeps its room; the title opens
        // "giveaway", with the prizes, the ways to enter and the join form.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(current.title, Modifier.weight(1f).clickable { navigator.navigate("giveaway") }, fontWeight = FontWeight.Medium)
            Text(statusText(current), color = Color(colors.secondaryText.toULong()))
        }
        current.you?.win?.let { win ->
            Spacer(Modifier.height(4.dp))
            GiveawayWin(win, current, container, scope, giveaway, error)
        }
    }
}
