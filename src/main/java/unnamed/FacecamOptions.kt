package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.braviza.everycord.EveryCordApp

/**
 * The camera bubble's options before a capture (ScreenOptionsContent mode 0, which is Java UI on
 * the Compose copy, shown on the served Compose): "Show my camera" and, while it is on, its shape.
 * Both are kept in the `capture` prefs (StreamKeyStore) and go into the next capture's settings.
 * Turning it on asks for the camera and, where it is not allowed yet, opens Android's page for
 * showing over other apps, which the bubble's window needs.
 */
@Composable
fun FacecamOptions() {
    val context = LocalContext.current
    val store = remember { StreamKeyStore(context.applicationContext as EveryCordApp) }
    val settings = remember { mutableStateOf(store.settings()) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    fun change(on: Boolean, shape: FacecamShape) {
        store.saveFacecam(on, shape)
        settings.value = store.settings()
    }
    val colors = ColorLocals.COLORS.current
    val on = settings.value.facecam
    Row(
        Modifier.fillMaxWidth().toggleable(on, role = Role.Switch) {
            change(it, settings.value.facecamShape)
            if (it && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                camera.launch(Manifest.permission.CAMERA)
            }
            if (it && !Settings.canDrawOverlays(context)) {
                context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
            }
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text("Show my camera")
            Text("A camera bubble you can drag anywhere. It is part of the recording and the stream.",
                color = Color(colors.secondaryText.toULong()), style = TypographyLocals.typography.current.caption)
        }
        Switch(on, null)
    }
    if (on) {
        val open = remember { mutableStateOf(false) }
        Spacer(Modifier.height(8.dp))
        Text("Shape")
        Box {
            OutlinedButton({ open.value = true }, Modifier.fillMaxWidth()) { Text(settings.value.facecamShape.label) }
            DropdownMenu(open.value, { open.value = false }) {
                for (shape in FacecamShape.entries) {
                    DropdownMenuItem({ Text(shape.label) }, { open.value = false; change(true, shape) })
                }
            }
        }
    }
    Spacer(Modifier.height(16.dp))
}
