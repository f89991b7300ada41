package unnamed

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.braviza.everycord.capture.CaptureService
import kotlinx.coroutines.delay

/**
 * The capture screen, the graph's start route ("capture"): the mode selector (record or go live)
 * and the start button, made of the first commit's pieces (CaptureControlsContent blocks 1 and 2),
 * and the last message of the capture service (CaptureState), such as why a capture ended.
 *
 * Starting hands the service a CapturePlan (its pendingPlan), asks Android for screen-capture
 * consent, and sends the service START with the consent's resultCode and data. While a capture
 * runs, the screen shows the first commit's status card (CaptureStatusCard): the phase, the time
 * since the start, the viewers, the YouTube video card, each destination's status, the
 * microphone's mute button (CaptureMuteAction) and the stop button (CaptureStopAction).
 */
@Composable
fun CaptureScreen(navigator: ComposeModifier) {
    val snapshot by CaptureState.state.collectAsState()
    // The mode the selector shows and the start button names; it starts at the first mode.
    val mode = rememberSaveable { mutableStateOf(CaptureMode.entries[0] as CaptureMode) }
    val colors = ColorLocals.COLORS.current
    val context = LocalContext.current
    // The consent's answer: granted, the service starts with it; refused, the plan is dropped.
    val consent = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            context.startForegroundService(
                Intent(context, CaptureService::class.java)
                    .setAction("com.braviza.everycord.capture.START")
                    .putExtra("resultCode", result.resultCode)
                    .putExtra("data", data),
            )
        } else {
            CaptureState.pendingPlan = null
        }
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        val running = snapshot.mode
        if (running != null) {
            RunningCapture(snapshot, running)
        } else {
            SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
                CaptureControlsContent(mode, 1).invoke(this, Composer.of(currentComposer), 0)
            }
            Spacer(Modifier.height(16.dp))
            val live = if (mode.value == CaptureMode.LIVE) rememberLiveChoice(context) else null
            if (live != null) LiveSetup(live, navigator)
            FacecamOptions()
            Button(
                onClick = {
                    // The kept capture settings (the `capture` prefs: the camera bubble).
                    val settings = StreamKeyStore(context.applicationContext as com.braviza.everycord.EveryCordApp).settings()
                    CaptureState.pendingPlan = live?.plan(settings) ?: CapturePlan(mode.value, settings, CaptureSettings.defaultDestinations, "", false, false)
                    consent.launch(context.getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent())
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = live == null || live.canStart(),
            ) {
                CaptureControlsContent(mode, 2).invoke(this, Composer.of(currentComposer), 0)
            }
        }
        val message = snapshot.message
        if (message != null) {
            Spacer(Modifier.height(12.dp))
            Text(message, color = Color(colors.secondaryText.toULong()), style = TypographyLocals.typography.current.caption)
        }
    }
}

/**
 * A running capture: the first commit's status card (CaptureStatusCard) in a section card, with
 * the clock it reads, advanced every second.
 */
@Composable
private fun RunningCapture(snapshot: CaptureSnapshot, mode: CaptureMode) {
    val context = LocalContext.current
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(snapshot.startedAt) {
        while (true) {
            now.longValue = System.currentTimeMillis()
            delay(1000L)
        }
    }
    SectionCard {
        CaptureStatusCard(snapshot, mode, snapshot.phase, context, now).invoke(this, Composer.of(currentComposer), 0)
    }
}
