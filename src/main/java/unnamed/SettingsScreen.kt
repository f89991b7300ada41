package unnamed

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.braviza.everycord.EveryCordApp
import kotlinx.coroutines.launch

/**
 * Settings ("settings"): rows to the app's other settings routes (StreamSettingsSection's
 * overlays and invites; the account's devices and blocked users), the "Advanced options" switch, the account's notification
 * preferences (ContentLambda kind 1's six toggles, stored on the backend), the Support rows
 * (ComposeSwitchLambda kind 1, SupportRowsContent), rating the app (RateAppAction) and signing out.
 */
@Composable
fun SettingsScreen(navigator: ComposeModifier) {
    val context = LocalContext.current
    val container = appContainer(context)
    val signedIn = remember { mutableStateOf(container.session.isActive()) }
    val prefs = remember { mutableStateOf<NotificationPrefs?>(null) }
    val err = remember { mutableStateOf<String?>(null) }
    val storeMissing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val askNotifications = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    if (signedIn.value) {
        LaunchedEffect(container) {
            runCatching { fetchNotificationPrefs(container.api) }
                .onSuccess { prefs.value = it }
                .onFailure { err.value = Errors.messageOf(it) }
        }
    }
    val colors = ColorLocals.COLORS.current
    val typography = TypographyLocals.typography.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("Settings", style = typography.title)
        // StreamSettingsSection's rows (its kind 0, moved to SettingsLinksSection), each while the
        // remote config turns its feature on.
        val configState = container.appConfig.collectAsState()
        val config = configState.value
        // "Run drops" shows while "Advanced options" is on (kept in the capture prefs, StreamKeyStore).
        val store = remember { StreamKeyStore(context.applicationContext as EveryCordApp) }
        val advanced = remember { mutableStateOf(store.advanced) }
        SettingsLinksSection(navigator, advanced.value, StateHandle.of(configState)).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
        HorizontalDivider()
        SwitchRow("Advanced options", "Run drops, and pick the video encoder when you capture", advanced.value) { store.advanced = it; advanced.value = it }
        HorizontalDivider()
        // The first commit's Sparks links (SettingsScreenLambda's default kind: "History", "Sparks
        // Terms", "How Sparks work"), while the remote config turns Sparks on (its kind 1's rule).
        val catalog = config.sparks
        if (config.isFeatureEnabled("sparks") && catalog != null) {
            SparksLinks(navigator, context, catalog)
            HorizontalDivider()
        }
        if (signedIn.value) {
            SettingsRow("Devices", "Where you are signed in") { navigator.navigate("devices") }
            SettingsRow("Blocked users", null) { navigator.navigate("blocked") }
        }

        val current = prefs.value
        if (signedIn.value && current != null) {
            SectionTitle("Notifications")
            // The first commit's notification preferences (ContentLambda kind 1, NotificationToggles):
            // the notice "Notifications are off" while the phone keeps this app's notifications
            // off, whose tap asks again where Android still lets it, else opens the app's
            // notification settings; the six toggles, each stored on the account; the note.
            // The request notes that it was asked first, as the first commit's own request
            // (TaskDispatcher kind 0, out) does, so a later tap opens the settings once Android no
            // longer shows the question.
            val request = object : Thunk {
                override fun invoke(): Any {
                    context.getSharedPreferences("notifications", 0).edit().putBoolean("permissionAsked", true).apply()
                    return askNotifications.launch("android.permission.POST_NOTIFICATIONS")
                }
            }
            val allowed = mutableStateOf(NotificationHelper(context).manager.areNotificationsEnabled())
            NotificationToggles(container, context, request, current, scope, StateHandle.of(allowed), StateHandle.of(prefs))
                .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
        }
        val error = err.value
        if (error != null) {
            Text(error, Modifier.padding(top = 8.dp), color = Color(colors.warning.toULong()), style = typography.caption)
        }

        SectionTitle("Support")
        // The first commit's Support rows (ComposeSwitchLambda kind 1, SupportRowsContent): Live
        // Support while the config turns it on, Help and FAQs, What's free, the support email, the
        // website, the community guidelines, the privacy policy and the terms of service.
        val user = container.session.currentUser.collectAsState()
        SupportRowsContent(StateHandle.of(user), navigator, context, StateHandle.of(configState))
            .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
        HorizontalDivider()
        val rateAction = remember(context) { RateAppAction(context, storeMissing) }
        SettingsRow("Rate the app", if (storeMissing.value) "No app store on this phone could open the app's page." else null) { rateAction.invoke() }
        if (signedIn.value) {
            SettingsRow("Sign out", null) {
                scope.launch {
                    container.signOut()
                    signedIn.value = false
                    prefs.value = null
                }
            }
        }
    }
}

/** The first commit's Sparks links in a group of its own. */
@Composable
private fun ColumnScope.SparksLinks(navigator: ComposeModifier, context: Context, catalog: SparksCatalog) {
    SettingsScreenLambda(navigator, context, catalog).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
}

@Composable
private fun SectionTitle(title: String) {
    Spacer(Modifier.height(24.dp))
    Text(title, style = TypographyLocals.typography.current.label)
    Spacer(Modifier.height(4.dp))
}

@Composable
private fun SettingsRow(label: String, subtitle: String?, onClick: () -> Unit) {
    SettingsItem(label, subtitle, onClick)
    HorizontalDivider()
}

/** A row of the settings: the label, the subtitle under it, the whole row a click target. */
@Composable
internal fun SettingsItem(label: String, subtitle: String?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(label)
        if (subtitle != null) {
            Text(subtitle, color = Color(ColorLocals.COLORS.current.secondaryText.toULong()), style = TypographyLocals.typography.current.caption)
        }
    }
}
/** A link row of the settings (the Sparks links, SettingsScreenLambda's default kind): the label, the whole row a click target. */
fun settingsLinkRow(label: String, onClick: Thunk, composer: Composer) =
    ServedCall.run(composer) { SettingsItem(label, null) { onClick.invoke() } }
