package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.braviza.everycord.EveryCordApp

/**
 * The capture's options before a capture, the first commit's ScreenOptionsContent (Java UI, on the
 * served Compose through the Java UI's composer): mode 0 is "Show my camera" and, while it is on,
 * its shape; mode 1 the orientation with its hint; then the capture settings' pickers
 * (CaptureSettingsSection: quality, frame rate, size, sound, sample rate, channels, and the video
 * encoder while the settings' "Advanced options" is on). Each change
 * (BooleanFunction, FilterStateMapper) comes back here as
 * new CaptureSettings, kept in the `capture` prefs (StreamKeyStore), so it goes into the next
 * capture's settings. Turning the camera on asks for the camera and, where it is not allowed yet,
 * opens Android's page for showing over other apps, which the bubble's window needs.
 */
@Composable
fun FacecamOptions() {
    val context = LocalContext.current
    val store = remember { StreamKeyStore(context.applicationContext as EveryCordApp) }
    val settings = remember { mutableStateOf(store.settings()) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    val onChange = remember {
        object : Action {
            override fun invoke(value: Any?): Any? {
                val next = value as CaptureSettings
                val turnedOn = next.facecam && !settings.value.facecam
                store.saveOptions(next)
                settings.value = store.settings()
                if (turnedOn && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    camera.launch(Manifest.permission.CAMERA)
                }
                if (turnedOn && !Settings.canDrawOverlays(context)) {
                    context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
                }
                return Unit
            }
        }
    }
    Column(Modifier.fillMaxWidth()) {
        ScreenOptionsContent(0.toByte(), settings.value, onChange).invoke(UiHandles.of(this), Composer.of(currentComposer), 0)
        Spacer(Modifier.height(8.dp))
        ScreenOptionsContent(1.toByte(), settings.value, onChange).invoke(UiHandles.of(this), Composer.of(currentComposer), 0)
        Spacer(Modifier.height(8.dp))
        CaptureSettingsSection(settings.value, onChange, store.advanced).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
    }
    Spacer(Modifier.height(16.dp))
}
