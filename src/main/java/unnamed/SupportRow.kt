@file:JvmName("SupportRow")

package unnamed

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
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.put

/**
 * The sign-in screen at "signin", under the name that ActionHandler calls: an email code
 * (ApiClient.requestEmailCode, then verifyEmailCode) or a Google account (GoogleSignIn), each
 * while the remote config (AppConfig.emailSignIn, googleSignIn) turns it on. Once signed in it
 * leaves the back stack: to the screen that sent the user here, or to the link that MainActivity
 * kept for the sign-in, whichever of the two moves first.
 */
fun SupportScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { SignInContent(navigator) }

/**
 * Onboarding at "onboarding", under the name that ActionHandler calls: the age question
 * (AgeGateContent), then the username (UsernameAvailability), the display name and the two
 * opt-ins, saved with ApiClient.updateProfile. It goes back once the account no longer asks for
 * onboarding.
 */
fun FeedbackScreen(navigator: ComposeModifier, composer: Composer, changed: Int) =
    ServedCall.run(composer) { OnboardingContent(navigator) }

/** A profile's loaded clips as they are now (SwitchingAction kind 2 opens the clips feed on them). */
fun of(host: ClipHost): LoadedClips = LoadedClips(ClipCollection(host.loaded))

@Composable
private fun SignInContent(navigator: ComposeModifier) {
    val context = LocalContext.current
    val graph = remember { appContainer(context) }
    val scope = rememberCoroutineScope()
    val email = rememberSaveable { mutableStateOf("") }
    val code = rememberSaveable { mutableStateOf("") }
    val codeSent = rememberSaveable { mutableStateOf(false) }
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    // What the Google button (SupportMenuContent) fills and shows besides the form's states.
    val googleRunning = remember { mutableStateOf(false) }
    val googleName = remember { mutableStateOf("") }
    val googleAvatar = remember { mutableStateOf<String?>(null) }
    val googleLink = remember { mutableStateOf<String?>(null) }
    val googleDismissed = remember { mutableStateOf(false) }
    // The remote config turns each way of signing in on or off.
    val config = graph.appConfig.collectAsState()
    FormColumn("Sign in", error.value) {
        if (!codeSent.value && config.value.emailSignIn) {
            OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth(), label = { AccountFieldLabels(15).invoke(Composer.of(currentComposer), 0) }, singleLine = true)
            Spacer(Modifier.height(12.dp))
            Button({
                submit(scope, busy, error) {
                    graph.api.requestEmailCode(email.value.trim())
                    codeSent.value = true
                }
            }, Modifier.fillMaxWidth(), enabled = !busy.value && email.value.isNotBlank()) {
                SignInLabels(12).invoke(this, Composer.of(currentComposer), 0)
            }
        }
        if (!codeSent.value && config.value.googleSignIn) {
            Spacer(Modifier.height(8.dp))
            // The first commit's Google button: a spinner while it signs in (SupportMenuClick).
            SupportMenuContent(graph, scope, StateHandle.of(email), StateHandle.of(googleName), StateHandle.of(googleAvatar),
                StateHandle.of(googleLink), StateHandle.of(googleRunning), StateHandle.of(busy), StateHandle.of(error),
                StateHandle.of(googleDismissed), navigator, context, null, null, !busy.value).invoke(Composer.of(currentComposer), 0)
        }
        if (codeSent.value) {
            Text("Enter the code we emailed to ${email.value.trim()}.")
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(code.value, { code.value = it }, Modifier.fillMaxWidth(), label = { AccountFieldLabels(11).invoke(Composer.of(currentComposer), 0) }, singleLine = true)
            Spacer(Modifier.height(12.dp))
            Button({
                submit(scope, busy, error) {
                    graph.api.verifyEmailCode(email.value.trim(), code.value.trim())
                    navigator.popBackStack("signin", true)
                }
            }, Modifier.fillMaxWidth(), enabled = !busy.value && code.value.isNotBlank()) {
                SignInLabels(3).invoke(this, Composer.of(currentComposer), 0)
            }
            TextButton({
                codeSent.value = false
                code.value = ""
                error.value = null
            }, Modifier.fillMaxWidth()) {
                SignInLabels(5).invoke(this, Composer.of(currentComposer), 0)
            }
        }
    }
}

@Composable
private fun OnboardingContent(navigator: ComposeModifier) {
    val context = LocalContext.current
    val graph = remember { appContainer(context) }
    val scope = rememberCoroutineScope()
    val user = graph.session.currentUser.collectAsState()
    val busy = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val username = rememberSaveable { mutableStateOf(user.value?.username.orEmpty()) }
    val original = remember { mutableStateOf(user.value?.username.orEmpty()) }
    val status = remember { mutableStateOf(UsernameStatus.UNCHANGED) }
    val usernameError = remember { mutableStateOf<String?>(null) }
    val displayName = rememberSaveable { mutableStateOf(user.value?.displayName.orEmpty()) }
    val newsletter = rememberSaveable { mutableStateOf(false) }
    val acceptSparks = rememberSaveable { mutableStateOf(false) }
    // Leaves once the account no longer asks for onboarding, or is signed out.
    LaunchedEffect(user.value) {
        if (user.value?.signedIn != true) navigator.goBack()
    }
    LaunchedEffect(username.value) {
        UsernameAvailability.checkUsername(usernameError, username, original, status, graph)
    }
    FormColumn("Welcome", error.value) {
        if (user.value?.ageRange == null) {
            AgeGateContent({ range: Any? ->
                submit(scope, busy, error) {
                    graph.api.updateProfile(ApiClient.buildJsonObject { put("ageRange", range as String) })
                }
            }, 1).invoke(Composer.of(currentComposer), 0)
            return@FormColumn
        }
        OutlinedTextField(username.value, { StateUpdater2(StateHandle.of(username), 0).accept(it) }, Modifier.fillMaxWidth(),
            label = { AccountFieldLabels(12).invoke(Composer.of(currentComposer), 0) },
            prefix = { AccountFieldLabels(13).invoke(Composer.of(currentComposer), 0) }, singleLine = true)
        Text(usernameError.value ?: if (status.value == UsernameStatus.AVAILABLE) "@${username.value} is free." else "",
            color = Color((if (usernameError.value != null) ColorLocals.COLORS.current.record else ColorLocals.COLORS.current.secondaryText).toULong()),
            style = TypographyLocals.typography.current.caption)
        Spacer(Modifier.height(8.dp))
        OutlinedTextField(displayName.value, { StateUpdater2(StateHandle.of(displayName), 1).accept(it) }, Modifier.fillMaxWidth(), label = { AccountFieldLabels(14).invoke(Composer.of(currentComposer), 0) }, singleLine = true)
        Spacer(Modifier.height(8.dp))
        OptIn(20, newsletter)
        OptIn(22, acceptSparks)
        Spacer(Modifier.height(12.dp))
        val ready = status.value == UsernameStatus.AVAILABLE ||
            status.value == UsernameStatus.UNCHANGED && username.value.isNotEmpty()
        Button({
            submit(scope, busy, error) {
                graph.api.updateProfile(ApiClient.buildJsonObject {
                    put("username", username.value)
                    put("displayName", displayName.value.trim())
                    put("newsletter", newsletter.value)
                    put("acceptSparks", acceptSparks.value)
                })
            }
        }, Modifier.fillMaxWidth(), enabled = !busy.value && ready) {
            SignInLabels(9).invoke(this, Composer.of(currentComposer), 0)
        }
    }
}

/** A form's column: its title, its fields and the last error, which reads as userFacingErrorMessage makes it. */
@Composable
private fun FormColumn(title: String, error: String?, content: @Composable () -> Unit) {
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
        Text(title, style = TypographyLocals.typography.current.title)
        Spacer(Modifier.height(16.dp))
        content()
        if (error != null) {
            Spacer(Modifier.height(12.dp))
            Text(error, color = Color(colors.record.toULong()))
        }
    }
}

/** An opt-in's switch, with its question (AccountFieldLabels kind title) and its note (the next kind). */
@Composable
private fun OptIn(title: Int, checked: MutableState<Boolean>) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            AccountFieldLabels(title.toByte()).invoke(Composer.of(currentComposer), 0)
            AccountFieldLabels((title + 1).toByte()).invoke(Composer.of(currentComposer), 0)
        }
        Switch(checked.value, { checked.value = it })
    }
}

/** Runs a form's call once at a time; a failure is shown as its user-facing message. */
internal fun submit(scope: CoroutineScope, busy: MutableState<Boolean>, error: MutableState<String?>, call: suspend () -> Unit) {
    busy.value = true
    error.value = null
    scope.launch {
        try {
            call()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            error.value = AppHelpers.userFacingErrorMessage(e)
        } finally {
            busy.value = false
        }
    }
}

/**
 * A settings row under the copy's name (SettingsLinksSection's rows): the title, the subtitle under
 * it in the secondary colour, the whole row a click target (SettingsScreen's SettingsItem).
 */
fun item(title: String, subtitle: String?, onClick: Thunk, composer: Composer, changed: Int, defaults: Int) =
    row(title, subtitle, onClick, composer, changed, defaults)

/** A settings row under the name the settings' Support rows (SupportRowsContent) call: as item, for any click. */
fun row(title: String, subtitle: String?, onClick: ClickAction, composer: Composer, changed: Int, defaults: Int) =
    ServedCall.run(composer) { SettingsItem(title, subtitle) { onClick.invoke() } }

/** The divider after a settings row (SettingsLinksSection, SupportRowsContent), in a column's content. */
fun divider(column: Any?, composer: Composer, changed: Int) =
    ServedCall.run(composer) { androidx.compose.material3.HorizontalDivider() }

/** The served Icons.Filled.CheckCircle, the "Available" mark (OverlayEditorLambda kind 9). */
fun icon(): ImageVector = re3(androidx.compose.material.icons.Icons.Filled.CheckCircle)

/** The served IconButton under the copy's name (OverlayEditorLambda kinds 0 and 19): the click and its content. */
fun create(onClick: Thunk, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
    materialIconButton(onClick, modifier, enabled, colors, content, composer, defaults)

/** A notice row of the settings (NotificationToggles' "Notifications are off"): its title, its text, a tap runs it. */
fun notice(title: String, text: String, onClick: Thunk, composer: Composer, changed: Int, defaults: Int) =
    item(title, text, onClick, composer, changed, defaults)
