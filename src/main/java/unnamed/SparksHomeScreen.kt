package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.put

// The Sparks home at "sparks" (NavRouteContent kind 12), which the first commit lacks: the
// account's balance as GET /v1/sparks/me gives it (loadSparksAccount, as SparksScreen reads it)
// and the way to buy more at "getSparks", then the earnings, the boosts and the setup.

@Composable
fun SparksHomeScreen(navigator: ComposeModifier) {
    val container = appContainer(LocalContext.current)
    val scope = rememberCoroutineScope()
    val user = container.session.currentUser.collectAsState()
    val account = remember { mutableStateOf<SparksAccount?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // The account as SparksMeState for the Sparks info; its switch's save puts the account here.
    val info = remember { mutableStateOf<Any?>(null) }
    val config = container.appConfig.collectAsState()
    LaunchedEffect(user.value?.id) { if (user.value != null) loadSparksAccount(container, account, error) }
    LaunchedEffect(user.value?.id) { if (user.value != null) runCatching { info.value = container.api.fetchSparksMe().state() } }
    Column(Modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)) {
        TopBar("Sparks", onBack = { navigator.popBackStack() })
        val current = account.value
        Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (user.value == null) {
                EmptyState("Sign in to see your Sparks.", action = { SignInButton(navigator) })
            } else if (current == null) {
                if (error.value == null) {
                    LoadingIndicator()
                } else {
                    EmptyState(
                        "Couldn't load your Sparks",
                        error.value,
                        action = { RetryButton(onClick = { scope.launch { loadSparksAccount(container, account, error) } }) }
                    )
                }
            } else if (!current.enabled) {
                EmptyState("Sparks aren't available for your account yet.")
            } else {
                ErrorBanner(error.value)
                Text("Your balance: " + SparkText.count(current.balance()), fontWeight = FontWeight.SemiBold,
                    style = LocalAppTypography.current.title)
                Button(onClick = { ComposeModifier.navigateTo(navigator, "getSparks") }) { Text("Get Sparks") }
                // The first commit's Sparks info (ContentLambda kind 4, moved out as
                // SparksInfoContent): the accept switch, the payout share note and the sections,
                // each while its feature is on; then the setup (TaskRunner's "sparksSetup").
                val me = info.value as? SparksMeState
                if (me != null) {
                    SparksInfoContent(me, scope, container, navigator, StateHandle.of(info), StateHandle.of(error), StateHandle.of(config))
                        .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
                }
                TextButton({ ComposeModifier.navigateTo(navigator, "sparksSetup") }) { Text("Set up Sparks") }
                SupporterStyleSection()
            }
        }
    }
}

/**
 * The accept switch's save (SparksAction kind 0): the account's acceptSparks, as onboarding stores
 * it (PATCH /v1/me); then the account's Sparks as SparksMeState, whose receiveEnabled it is, or the
 * error (ResultStateUpdater.updateSparks).
 */
suspend fun saveAcceptSparks(
    container: AppContainer,
    accept: Boolean,
    account: unnamed.MutableState<Any?>,
    error: unnamed.MutableState<String?>,
    scope: CoroutineScope,
) = ResultStateUpdater({
    container.api.updateProfile(ApiClient.buildJsonObject { put("acceptSparks", accept) })
    container.api.fetchSparksMe().state()
}, account, error).updateSparks(scope)
