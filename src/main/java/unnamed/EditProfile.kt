package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.put

/**
 * Edit profile at "editProfile" (AppHelpers.EditProfileScreen): the photo, uploaded
 * (ProfilePhotoPickAction) or removed, the name, the username (UsernameAvailability) and the bio, saved
 * with ApiClient.updateProfile; then signing out (ApiClient.logout) and deleting the account, which
 * takes an emailed code first (ApiClient.reauthenticate, then deleteAccount). It goes back once
 * signed out.
 */
@Composable
internal fun EditProfileContent(navigator: ComposeModifier) {
    val context = LocalContext.current
    val graph = remember { appContainer(context) }
    val scope = rememberCoroutineScope()
    val user = graph.session.currentUser.collectAsState()
    val account = user.value
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val name = rememberSaveable { mutableStateOf(account?.displayName.orEmpty()) }
    val username = rememberSaveable { mutableStateOf(account?.username.orEmpty()) }
    val original = remember { mutableStateOf(account?.username.orEmpty()) }
    val status = remember { mutableStateOf(UsernameStatus.UNCHANGED) }
    val usernameError = remember { mutableStateOf<String?>(null) }
    val bio = rememberSaveable { mutableStateOf(account?.bio.orEmpty()) }
    val preparing = remember { mutableStateOf(false) }
    val preview = remember { mutableStateOf<ImageBitmap?>(null) }
    val deleteCode = rememberSaveable { mutableStateOf<String?>(null) }
    // The picked photo goes to the first commit's ProfilePhotoPickAction (PriceAction kind 4).
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
        ProfilePhotoPickAction(scope, StateHandle.of(preparing), context, StateHandle.of(preview), graph).invoke(uri)
    }
    LaunchedEffect(account == null) {
        if (account == null) navigator.goBack()
    }
    LaunchedEffect(username.value) {
        UsernameAvailability.checkUsername(usernameError, username, original, status, graph)
    }
    if (account == null) return
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
        Text("Edit profile", style = TypographyLocals.typography.current.title)
        Spacer(Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            val shown = preview.value
            if (shown != null) {
                Image(shown, "Your photo", Modifier.size(64.dp))
                Spacer(Modifier.width(12.dp))
            }
            Text(if (preparing.value) "Uploading your photo…" else if (account.avatarUrl != null) "Your photo is set." else "No photo yet.")
        }
        Row {
            TextButton({ pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }, enabled = !preparing.value) {
                Text("Change photo")
            }
            if (account.avatarUrl != null) {
                TextButton({
                    submit(scope, busy, message) {
                        graph.session.saveUser(deleteAvatar(graph.api))
                        preview.value = null
                    }
                }, enabled = !busy.value) { LabelledActionContent(18).o(Composer.of(currentComposer), 0) }
            }
        }
        // The first commit's name and username fields (ComposeSwitchLambda kind 3, moved out as
        // ProfileNameFields): their input rules and the username check's status icon. The shared
        // state its changes are built over is the form's message; no file shows what they do with it.
        ProfileNameFields(StateHandle.of(name), StateHandle.of(username), StateHandle.of(message), StateHandle.of(status))
            .invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
        Text(usernameError.value.orEmpty(), color = Color(colors.record.toULong()), style = TypographyLocals.typography.current.caption)
        OutlinedTextField(bio.value, { bio.value = it }, Modifier.fillMaxWidth(), minLines = 3, label = { Text("Bio") },
            placeholder = { ProfileFieldLabels(24).invoke(Composer.of(currentComposer), 0) })
        Spacer(Modifier.height(12.dp))
        val usernameReady = status.value == UsernameStatus.AVAILABLE || status.value == UsernameStatus.UNCHANGED
        Button({
            submit(scope, busy, message) {
                val saved = graph.api.updateProfile(ApiClient.buildJsonObject {
                    put("displayName", name.value.trim())
                    if (username.value != original.value) put("username", username.value)
                    put("bio", bio.value.trim())
                })
                original.value = saved.username
                message.value = "Saved."
            }
        }, Modifier.fillMaxWidth(), enabled = !busy.value && usernameReady) { Text("Save") }
        message.value?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, color = Color(colors.secondaryText.toULong()))
        }
        Spacer(Modifier.height(24.dp))
        OutlinedButton({ submit(scope, busy, message) { graph.signOut() } }, Modifier.fillMaxWidth(), enabled = !busy.value) {
            MenuLabel(7)
        }
        Spacer(Modifier.height(8.dp))
        DeleteAccount(graph, scope, busy, message, deleteCode, account.email.orEmpty())
    }
}

/** Deleting the account: an emailed code confirms that it is the account's owner first. */
@Composable
private fun DeleteAccount(
    graph: AppContainer,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    message: MutableState<String?>,
    code: MutableState<String?>,
    email: String,
) {
    val danger = Color(ColorLocals.COLORS.current.record.toULong())
    val entered = code.value
    if (entered == null) {
        TextButton({
            submit(scope, busy, message) {
                graph.api.requestEmailCode(email)
                code.value = ""
                message.value = "Enter the code we emailed to $email to delete your account."
            }
        }, Modifier.fillMaxWidth(), enabled = !busy.value) { Text("Delete account", color = danger) }
        return
    }
    OutlinedTextField(entered, { code.value = it }, Modifier.fillMaxWidth(), singleLine = true, label = { AccountFieldLabels(11).invoke(Composer.of(currentComposer), 0) })
    TextButton({
        submit(scope, busy, message) {
            graph.api.reauthenticate(email, entered.trim())
            graph.api.deleteAccount()
        }
    }, Modifier.fillMaxWidth(), enabled = !busy.value && entered.isNotBlank()) { Text("Delete my account", color = danger) }
}
