package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * The update prompt (its texts are UpdatePromptTexts): while the remote config's minClientVersion
 * names a newer build than this one (the manifest's versionCode), a dialog that can't be dismissed
 * asks to update, and its button opens the app's page in the store (RateAppAction).
 */
@Composable
fun UpdatePrompt(config: AppConfig) {
    val context = LocalContext.current
    val build = remember(context) { context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode }
    val minimum = minimumBuild(config.minClientVersion) ?: return
    if (build >= minimum) return
    val storeMissing = remember { mutableStateOf(false) }
    val update = remember(context) { RateAppAction(context, storeMissing) }
    AlertDialog(
        onDismissRequest = {},
        confirmButton = { TextButton({ update.invoke() }) { Text("Update") } },
        title = { UpdatePromptTexts(10).invoke(Composer.of(currentComposer), 0) },
        text = { UpdatePromptTexts(11).invoke(Composer.of(currentComposer), 0) },
    )
}

/** The lowest build that the config lets run here: a number, or the number of its "android" entry. */
internal fun minimumBuild(value: JsonElement?): Long? = when (value) {
    is JsonPrimitive -> value.longOrNull
    is JsonObject -> (value["android"] as? JsonPrimitive)?.longOrNull
    else -> null
}
