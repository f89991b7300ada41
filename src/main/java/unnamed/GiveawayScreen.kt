@file:JvmName("GiveawayScreens")

package unnamed

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The giveaway at "giveaway" (NavRouteContent kind 29). The first commit has no screen there; this
// one shows what its pieces show, in their order: the title, status and prizes and the ways to
// enter (RaffleStatusContent), then, signed out, "Sign in to join. Entry is free."; signed in and
// not yet entered, the join form (both JoinFormLambda kind 0: where one lives, the age, "I accept
// the Official Rules", "Join the giveaway"); once entered, one's entries with today's free entry or the time of the next
// (ContentLambda kind 2, FreeEntryContent) and "Invite friends for more entries"; a win, with its claim button while
// it is "notified" (LiveFeatureContent kind 2). RaffleStatusContent and JoinFormLambda show their
// parts; the other Java pieces stay out (Java UI on the Compose copy).

@Composable
fun GiveawayScreen(navigator: ComposeModifier) {
    val context = LocalContext.current
    val container = appContainer(context)
    val colors = ColorLocals.COLORS.current
    val giveaway = remember { mutableStateOf<Giveaway?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) { loadCurrentGiveaway(container, giveaway, error) }
    Column(Modifier.fillMaxSize().background(Color(colors.background.toULong()), RectangleShape)) {
        TopBar("Giveaway", onBack = { navigator.popBackStack() })
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            ErrorBanner(error.value)
            val current = giveaway.value
            if (current == null) {
                if (error.value == null) LoadingIndicator()
                return@Column
            }
            // RaffleStatusContent kind 0: the title, status and prizes; kind 1: the ways to enter.
            RaffleStatusContent(current, 0).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
            Spacer(Modifier.height(12.dp))
            RaffleStatusContent(current, 1).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
            Spacer(Modifier.height(16.dp))
            val run: (suspend () -> Giveaway) -> Unit = { call -> runGiveawayCall(scope, call, giveaway, error) }
            val you = current.you
            val signedIn = container.session.isActive()
            when {
                // JoinFormLambda kind 0: signed out, "Sign in to join. Entry is free." and "Sign in";
                // signed in, the join form, whose "Join the giveaway" puts the giveaway it answers,
                // or the failure's message, in the screen's states.
                !signedIn || you == null -> {
                    val place = remember { mutableStateOf<Region?>(null) }
                    val age = remember { mutableStateOf(false) }
                    val rules = remember { mutableStateOf(false) }
                    // The state the form hands its Official Rules (CreatorAction kind 5), which reads none.
                    val rulesState = remember { mutableStateOf(false) }
                    JoinFormLambda(
                        signedIn, navigator, current, scope, container, StateHandle.of(place), StateHandle.of(age),
                        StateHandle.of(rules), StateHandle.of(rulesState), StateHandle.of(giveaway), StateHandle.of(error),
                    ).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
                }
                else -> {
                    // ContentLambda kind 2 (FreeEntryContent): one's entries, today's free entries
                    // or the time of the next, "Invite friends for more entries".
                    FreeEntryContent(you, scope, container, current, navigator, StateHandle.of(giveaway), StateHandle.of(error))
                        .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
                    you.win?.let { win ->
                        Spacer(Modifier.height(12.dp))
                        GiveawayWin(win, current, container, scope, giveaway, error)
                    }
                }
            }
            // The join form has its own Official Rules.
            if (current.rules.url.isNotEmpty() && !(signedIn && you == null)) {
                TextButton({ runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(current.rules.url))) } }) { Text("Official Rules") }
            }
        }
    }
}

/** Runs a giveaway call; the giveaway it returns replaces the shown one, a failure shows its message. */
fun runGiveawayCall(scope: CoroutineScope, call: suspend () -> Giveaway, giveaway: MutableState<Giveaway?>, error: MutableState<String?>) {
    scope.launch {
        runCatching { call() }
            .onSuccess { giveaway.value = it; error.value = null }
            .onFailure { error.value = AppHelpers.userFacingErrorMessage(it) }
    }
}

/**
 * The first commit's LiveFeatureContent kind 2: "You won: …", its note, and while the win is
 * "notified" the claim button (PrizeClaimAction, DispatchTask kind 7 moved out), whose giveaway
 * replaces the shown one, or whose failure shows in error.
 */
@Composable
fun ColumnScope.GiveawayWin(win: PrizeWin, current: Giveaway, container: AppContainer, scope: CoroutineScope, giveaway: MutableState<Giveaway?>, error: MutableState<String?>) {
    LiveFeatureContent(2.toByte(), container, scope, StateHandle.of(giveaway), StateHandle.of(error), win, current)
        .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}
