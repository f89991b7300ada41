package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Live Support ("support"): the account's conversation with the support team, oldest message
 * first, and a field to write to them. The messages are SupportConversationLoader's (the first
 * load, then a poll every 5 seconds); a message is sent through sendSupportMessage, as the first
 * commit's attachment upload sends one. A draft that is empty once trimmed is not sent.
 */
@Composable
fun SupportConversationScreen() {
    val container = appContainer(LocalContext.current)
    val messages = remember { mutableStateListOf<SupportMessage>() }
    val userId = remember { mutableStateOf<String?>(null) }
    val conversation = remember { mutableStateOf<ConversationInfo?>(null) }
    val lastReadId = remember { mutableStateOf(0) }
    val unread = remember { mutableStateOf(false) }
    val err = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf<Any?>(null) }
    val draft = rememberSaveable { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(container) {
        SupportConversationLoader().loadSupportConversation(container, messages, userId, conversation, lastReadId, unread, err, status)
    }
    val colors = ColorLocals.COLORS.current
    val typography = TypographyLocals.typography.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text("Live Support", style = typography.title)
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
            for (message in messages) {
                Spacer(Modifier.height(12.dp))
                Text(if (message.sender == "user") "You" else "Support", color = Color(colors.secondaryText.toULong()), style = typography.caption)
                Text(message.text)
            }
            // While the team writes (the poll's status "typing"), the first commit's line
            // (SparksPanelRenderer kind 28).
            if (status.value == "typing") {
                Spacer(Modifier.height(12.dp))
                SparksPanelRenderer(28).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
            }
        }
        val error = err.value
        if (error != null) {
            Text(error, color = Color(colors.warning.toULong()), style = typography.caption)
            Spacer(Modifier.height(8.dp))
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The foundation's field: material3's reads its strings from resources that the build
            // does not compile.
            BasicTextField(draft.value, { draft.value = it },
                Modifier.weight(1f).border(1.dp, Color(colors.border.toULong())).padding(12.dp),
                decorationBox = { field ->
                    if (draft.value.isEmpty()) Text("Write a message", color = Color(colors.tertiaryText.toULong()))
                    field()
                })
            Spacer(Modifier.width(8.dp))
            Button(onClick = {
                val body = draft.value.trim()
                if (body.isNotEmpty()) {
                    sending.value = true
                    scope.launch { sendSupportMessage(container, body, null, messages, draft, err, sending) }
                }
            }, enabled = !sending.value) {
                Text("Send")
            }
        }
    }
}
