package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The capture screen, the graph's start route ("capture"): the mode selector (record or go live)
 * and the start button, made of the first commit's pieces (CaptureControlsContent blocks 1 and 2),
 * and the last message of the capture service (CaptureState), such as why a capture ended.
 *
 * The start button stays disabled: starting hands the service a CapturePlan (its pendingPlan) and
 * the screen-capture permission, and CapturePlan's CaptureSettings and the service itself are not
 * in the build yet.
 */
@Composable
fun CaptureScreen() {
    val snapshot by CaptureState.state.collectAsState()
    // The mode the selector shows and the start button names; it starts at the first mode.
    val mode = rememberSaveable { mutableStateOf(CaptureMode.entries[0] as CaptureMode) }
    val colors = ColorLocals.COLORS.current
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
            CaptureControlsContent(mode, 1).invoke(this, Composer.of(currentComposer), 0)
        }
        Spacer(Modifier.height(16.dp))
        Button(onClick = {}, modifier = Modifier.fillMaxWidth(), enabled = false) {
            CaptureControlsContent(mode, 2).invoke(this, Composer.of(currentComposer), 0)
        }
        val message = snapshot.message
        if (message != null) {
            Spacer(Modifier.height(12.dp))
            Text(message, color = Color(colors.secondaryText.toULong()), style = TypographyLocals.typography.current.caption)
        }
    }
}
