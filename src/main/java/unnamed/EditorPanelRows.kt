@file:JvmName("EditorPanelRows")

package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.VolumeOff
import androidx.compose.material.icons.outlined.VolumeUp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp

// The editor panels' rows on the served Compose, which EditorWidgets and ClipRows (the names the
// first commit's panels call, ClipSourcesContent) hand on to.

/** "Label: value". */
fun editorValueRow(label: String, value: String, composer: Composer) =
    ServedCall.run(composer) { Text("$label: $value") }

/** A full-width outlined button with its icon and label; a tap runs onClick. */
fun editorButton(label: String, icon: Any?, enabled: Boolean, onClick: Thunk, composer: Composer) =
    ServedCall.run(composer) {
        OutlinedButton({ onClick.invoke() }, Modifier.fillMaxWidth(), enabled = enabled) {
            if (icon != null) {
                Icon(servedIcon(icon), null, Modifier.size(18.dp))
                Spacer(Modifier.padding(start = 8.dp))
            }
            Text(label)
        }
    }

/** The gap between two groups of a panel. */
fun editorSpacer(composer: Composer) = ServedCall.run(composer) { Spacer(Modifier.height(12.dp)) }

/**
 * A labelled slider whose value is handed on when the drag ends (one drag, one edit); valueText
 * says the value to accessibility.
 */
fun editorSlider(value: Float, start: Float, end: Float, label: String, valueText: String, modifier: Modifier, enabled: Boolean, onChange: Consumer2<Any?>, composer: Composer) =
    ServedCall.run(composer) {
        val dragged = remember(value) { mutableStateOf(value) }
        Slider(dragged.value, { dragged.value = it }, modifier.semantics { stateDescription = valueText }, enabled = enabled,
            valueRange = start..end, onValueChangeFinished = { onChange.invoke(dragged.value) })
    }

/** A hint under a panel's controls, in the secondary text colour. */
fun editorHint(text: String, composer: Composer) =
    ServedCall.run(composer) { Text(text, color = Color(ColorLocals.COLORS.current.secondaryText.toULong()), style = TypographyLocals.typography.current.caption) }

/** One clip of the edit in order: its number, its name and its length in seconds. */
fun editorClipRow(index: Int, name: String, durationUs: Long, composer: Composer) =
    ServedCall.run(composer) {
        Row(Modifier.fillMaxWidth()) {
            Text("$index. $name", Modifier.weight(1f))
            Text(String.format(java.util.Locale.US, "%.1f s", durationUs / 1E06))
        }
    }

/**
 * The preview's still (an image file) at the height given, full width, its text under it; a tap
 * runs onClick where there is one.
 */
fun editorPreviewFrame(imagePath: String?, text: String, height: Float, onClick: Function0<*>?, composer: Composer) =
    ServedCall.run(composer) {
        val bitmap = remember(imagePath) { imagePath?.let { BitmapFactory.decodeFile(it) } }
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), "Preview", Modifier.fillMaxWidth().height(height.dp).then(if (onClick == null) Modifier else Modifier.clickable { onClick.invoke() }), contentScale = ContentScale.Fit)
        }
        if (text.isNotEmpty()) Text(text)
    }

/** The sequence as a bar, 0 to total seconds, with the trim (start to end) marked in the primary colour. */
fun editorTimeline(start: Float, end: Float, total: Float, composer: Composer) =
    ServedCall.run(composer) {
        val colors = ColorLocals.COLORS.current
        val track = Color(colors.outline.toULong())
        val marked = Color(colors.primary.toULong())
        Canvas(Modifier.fillMaxWidth().height(8.dp)) {
            drawRect(track, size = size)
            if (total > 0f) {
                val from = size.width * (start / total).coerceIn(0f, 1f)
                val to = size.width * (end / total).coerceIn(0f, 1f)
                drawRect(marked, topLeft = Offset(from, 0f), size = Size(to - from, size.height))
            }
        }
    }

/**
 * The trim's two handles over the sequence (0 to total seconds); the new start and end go to
 * onChange as a Pair once the drag ends, if at least 0.1 s apart (PreciseTrim's shortest trim).
 */
@OptIn(ExperimentalMaterial3Api::class)
fun editorTrimHandles(start: Float, end: Float, total: Float, onChange: Consumer2<Any?>, composer: Composer) =
    ServedCall.run(composer) {
        val dragged = remember(start, end) { mutableStateOf(start..end) }
        RangeSlider(dragged.value, { dragged.value = it }, valueRange = 0f..maxOf(total, end), onValueChangeFinished = {
            val trim = dragged.value
            if (trim.endInclusive - trim.start >= 0.1f) onChange.invoke(Pair(trim.start, trim.endInclusive)) else dragged.value = start..end
        })
    }

/**
 * An info row of the edit (the editor's "Edited length", "Resolution", "Speed"): its icon and
 * "label: value"; spoken, when given, says the value to accessibility instead.
 */
fun editorInfoRow(label: String, icon: Any, value: String, spoken: String?, composer: Composer) =
    ServedCall.run(composer) {
        Row(Modifier.padding(end = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(servedIcon(icon), null, Modifier.size(18.dp))
            Spacer(Modifier.padding(start = 6.dp))
            Text("$label: $value", if (spoken == null) Modifier else Modifier.semantics { contentDescription = "$label: $spoken" })
        }
    }

/** The edit's sound as an info row: "Audio: On", or "Audio: Off" when it has none or it is muted. */
fun editorAudioRow(audioEnabled: Boolean, composer: Composer) =
    editorInfoRow("Audio", ImageVector(if (audioEnabled) Icons.Outlined.VolumeUp else Icons.Outlined.VolumeOff), if (audioEnabled) "On" else "Off", null, composer)
