package unnamed

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import android.view.SurfaceView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.transformer.CompositionPlayer
import androidx.lifecycle.viewmodel.compose.viewModel
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The video editor at "editor/{name}" (NavRouteContent kind 8; the first commit has no screen
 * there, only its pieces): a recording of Movies/EveryCord, with recordings of the library and
 * videos from Files (copied into it first) appended after it, trimmed by start and end in seconds (PreciseTrim), its speed, framing and filter (More tools), its sound muted or turned down, fades, music looped under it with its own volume
 * (EditMusicParams), captions made from its speech, undo, and the export to Movies/EveryCord
 * (exportEdit). The clips and the music are the first commit's ClipSourcesContent (its kinds 1
 * and 0), the trim its TimerIconPainter, the audio its ClipAudioContent (kind 0); the other labels
 * are those of its editor pieces (ContentLambda kind 3); the title and the saved copy's message
 * are DialogTextContent's own (kinds 3, 8 and 9).
 */
@Composable
fun EditorScreen(navigator: ComposeModifier, name: String) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The first commit's view model opens the recording (openRecording) and holds the source clip
    // and the timeline; ActionHandler3 kind 9 is its factory.
    val editor: VideoEditorViewModel = viewModel(key = "editor/" + name) { ActionHandler3(name, 9.toByte()).invoke(ApplicationProvider(this)) as VideoEditorViewModel }
    @Suppress("UNCHECKED_CAST")
    val clip = editor.sourceClip as MutableState<ClipInfo?>
    @Suppress("UNCHECKED_CAST")
    val timeline = editor.timeline as MutableState<AudioState?>
    val history = remember(name) { mutableStateListOf<AudioState>() }
    val startText = remember(name) { mutableStateOf("") }
    val endText = remember(name) { mutableStateOf("") }
    val captionsOnClip = remember(name) { mutableStateOf(true) }
    val captionStatus = remember(name) { StateHandle.of(mutableStateOf<Any?>(null)) }
    val captionProgress = remember(name) { StateHandle.of(mutableStateOf<Any?>(null)) }
    val exportStatus = remember(name) { mutableStateOf<String?>(null) }
    val saved = remember(name) { mutableStateOf<File?>(null) }
    // The saved copy's gallery save: null before it or after a failed one, false while it runs, true once done.
    val gallerySaved = remember(name) { mutableStateOf<Boolean?>(null) }
    val galleryStatus = remember(name) { mutableStateOf<String?>(null) }
    val exporting = remember(name) { mutableStateOf(false) }
    val library = remember(name) { mutableStateOf<List<KeyLabelPair>?>(null) }

    // Each change of the timeline but an undo's goes into the history, whether made here or by the
    // first commit's panels through the view model.
    val undoing = remember(name) { booleanArrayOf(false) }
    LaunchedEffect(editor) {
        var previous = timeline.value
        snapshotFlow { timeline.value }.collect { next ->
            val last = previous
            if (last != null && next != null && next != last && !undoing[0]) history.add(last)
            undoing[0] = false
            previous = next
        }
    }

    fun edit(next: AudioState) {
        val current = timeline.value ?: return
        if (next == current || !editor.isReadyForEdit()) return
        editor.applyEdit(object : Action {
            override fun invoke(value: Any?): Any = next
        })
    }

    // The captions that the captions piece makes go into the timeline.
    val captionsMade = remember(name) {
        object : Action {
            override fun invoke(value: Any?): Any {
                timeline.value?.let { edit(it.copy(captions = value as List<Caption>)) }
                return Unit
            }
        }
    }

    fun showTrim(state: AudioState) {
        startText.value = seconds(state.startSeconds)
        endText.value = seconds(state.endSeconds)
    }

    // The trim's fields start from the opened timeline, and again when a clip is added or removed.
    val clipCount = timeline.value?.extraClips?.size
    LaunchedEffect(clipCount) {
        if (clipCount != null) timeline.value?.let(::showTrim)
    }

    // Appends a clip after the recording through the view model's import (importClip, which
    // runs EveryCordTaskCoroutine kind 12: probeMedia's check, then appendClips, which resets the
    // trim to the whole sequence); pick gives the file, or the file with its label, on the IO
    // dispatcher.
    fun append(label: String, pick: () -> Any?) {
        if (timeline.value == null || !editor.isReadyForEdit()) return
        editor.importClip(label, object : Action {
            override fun invoke(value: Any?): Any? = pick()
        })
    }

    // A video from Files is first copied into the library as Imported_<date>_<time>.mp4.
    val videoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            append("") {
                val file = EditorMedia.importToLibrary(context, uri) ?: throw MediaException("Choose a readable, unprotected media file at least 0.1 seconds long.")
                KeyLabelPair(file, file.name)
            }
        }
    }

    val musicPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val state = timeline.value
        if (uri != null && state != null) {
            scope.launch {
                val music = withContext(Dispatchers.IO) { runCatching { importMusic(context, uri) }.getOrNull() }
                if (music == null) {
                    exportStatus.value = "Choose an unprotected audio file containing at least 0.1 seconds of sound."
                } else {
                    timeline.value?.let { edit(it.copy(music = music)) }
                }
            }
        }
    }

    // The pickers as the first commit's panels take them.
    val pickers = ClipCallbacks(
        object : Thunk {
            override fun invoke(): Any? = musicPicker.launch("audio/*")
        },
        object : Thunk {
            override fun invoke(): Any? = videoPicker.launch("video/*")
        },
    )

    Column(Modifier.fillMaxSize().background(Color(ColorLocals.COLORS.current.background.toULong()), RectangleShape)) {
        TopBar({ DialogText(3) }, onBack = { navigator.popBackStack() })
        val info = clip.value
        val state = timeline.value
        if (info == null || state == null) {
            // The opening's failure: its error, else its loading text once the overlay is off.
            val failed = (editor.errorState.value as EditorError?)?.message
                ?: (editor.loadingText.value as String?).takeIf { editor.loadingVisible.value == false }
            failed?.let { ErrorBanner(it) } ?: LoadingIndicator()
            return@Column
        }
        // The recording and the clips appended after it, laid end to end (the view model's duration).
        val totalSeconds = editor.duration()
        val source = remember(info) { DropFormState(info.file) }
        // The editor's player, which the view model keeps through a rotation, bound to the view model
        // and the screen's lifecycle by the first commit's binding (PriceAction kind 5, moved out as
        // EditorPlayerBinding): leaving a clip moves the view model's currentIndex and PlayerSeekJob
        // pauses it; it plays the edit as it would be saved, on a SurfaceView.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        val player = remember(editor) { editor.player ?: CompositionPlayer.Builder(context).build().also { editor.player = it } }
        DisposableEffect(player) {
            EditorPlayerBinding(player, CallbackRegistry(lifecycle), context as Activity, editor, editor.currentIndex).invoke(this) as DisposableEffectResult
        }
        val captionsBeside = !captionsOnClip.value
        LaunchedEffect(player, state, captionsBeside) {
            runCatching { EditorMedia.buildExportComposition(info, state, captionsBeside).composition }.getOrNull()?.let {
                player.setComposition(it)
                player.prepare()
            }
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            AndroidView({ SurfaceView(it) }, Modifier.fillMaxWidth().height(200.dp), update = { player.setVideoSurfaceView(it) })
            // The preview (the first commit's EditorPanels.drawPreviewFrame, which restarts through
            // DrawAction): the still of the trim's start that the view model renders. Its tap's
            // callers (SettingsScreenLambda's panels) stay out, so it takes none.
            (editor.previewFrame.value as PreviewFrame?)?.let { frame ->
                EditorPanels.drawPreviewFrame(editor, 200f, pickers, frame, null, Composer.of(currentComposer), 0)
            }
            // The recording's title, which the opening read into the view model's message
            // (RecordingTitleAndCaptions).
            Text(editor.message)
            // The first commit's info rows (SettingsScreenLambda kind 6): the edit's length at its speed,
            // the picture's size that its export makes, its speed and, without overlay text, its sound (audioEnabled).
            val size = EditorMedia.exportSize(info, state)
            InfoRows(EditSummary(((state.endSeconds - state.startSeconds) / state.speed * 1E06).toLong(),
                size?.first as Int? ?: info.width, size?.second as Int? ?: info.height, state.speed),
                state.overlayText.ifEmpty { null }, editor)
            // "More tools", the first commit's menu (SettingsScreenLambda kind 5: Speed, Framing,
            // Filters); a pick is its ToolPickAction (SwitchLambda kind 22: a haptic tick, then the
            // view model's scaleMode), whose choices show under the preview.
            val toolsOpen = remember(name) { mutableStateOf(false) }
            val view = LocalView.current
            Box {
                OutlinedButton(onClick = { toolsOpen.value = true }) { Text("More tools") }
                DropdownMenu(toolsOpen.value, { toolsOpen.value = false }) {
                    SettingsScreenLambda(ToolPickAction(editor, view), editor.getScaleMode(), StateHandle.of(toolsOpen), 5.toByte())
                        .invoke(UiHandles.of(this), Composer.of(currentComposer), 0)
                }
            }
            ToolChoices(editor.getScaleMode(), state, editor)

            SectionHeader("Clips")
            // The first commit's sources panel (ClipSourcesContent kind 1): the clips in order, "Add
            // from Library" (the view model's showLibrary), "Add videos from Files" and "Remove last
            // added clip" (its removeLastClip), and the hint.
            SourcesPanel(ClipSourcesContent(editor, pickers, state))
            if (editor.libraryVisible.value == true) {
                // The first commit's list of the library for the editor (CaptureLambda kind 4): each
                // recording with its title, newest first, without the file a running capture writes.
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(Unit) { library.value = withContext(Dispatchers.IO) { CaptureLambda(editor, null, 4.toByte()).invokeWith(null) as List<KeyLabelPair> } }
                library.value?.forEach { item ->
                    val label = item.label as String
                    Text(label, Modifier.fillMaxWidth().clickable {
                        editor.showLibrary()
                        append(label) { item }
                    }.padding(vertical = 8.dp))
                }
            }

            SectionHeader(EditorTool.Trim.name)
            // The first commit's trim panel (TimerIconPainter): the range, the sequence's bar with
            // the trim marked, the trim's handles (the view model's setTrim), "Enter exact times"
            // (EditorThunk kind 13: the view model's showExactTimes, which shows the fields below)
            // and the hint.
            TrimPanel(state, totalSeconds, editor)
            if (editor.exactTimesVisible.value == true) {
                OutlinedTextField(startText.value, { startText.value = it }, Modifier.fillMaxWidth(), label = { Text("Start (seconds)") }, singleLine = true)
                OutlinedTextField(endText.value, { endText.value = it }, Modifier.fillMaxWidth(), label = { Text("End (seconds)") }, singleLine = true)
                // The first commit's apply (PreciseTrimAction): the times checked against the
                // sequence (PreciseTrim), its error the view model's, shown with the editor's below.
                Button(onClick = {
                    PreciseTrimAction(editor, StateHandle.of(startText), StateHandle.of(endText)).invoke()
                }) { MenuLabel(24) }
            }

            SectionHeader(EditorTool.Audio.name)
            // The first commit's audio tab (ClipAudioContent kind 0): "Mute audio", the original
            // audio's volume, the fades in and out (FadeControls) and the hint, each through the view
            // model (ViewModelAction kinds 3 and 4, setFadeIn, setFadeOut).
            AudioPanel(state, info.hasAudio, editor, editor.isReadyForEdit())

            SectionHeader("Music")
            // The first commit's music panel (ClipSourcesContent kind 0): the track, "Choose audio
            // from Files", "Remove music" and the music's volume (the view model's removeMusic and
            // setMusicVolume), and the hint.
            SourcesPanel(ClipSourcesContent(state, pickers, editor))

            SectionHeader("Captions")
            // The first commit's captions piece (RecordingCaptionsContent, as on the recording's
            // screen): the progress, the count and first lines, or the hint and "Make captions";
            // the captions it makes go into the timeline. The switch follows while there are some.
            RecordingCaptionsContent(state.captions.ifEmpty { null }, context, source, CoroutineScopeHandle.of(scope), captionsMade,
                captionProgress, captionStatus).invoke(null, Composer.of(currentComposer), 0)
            if (state.captions.isNotEmpty()) {
                SwitchRow("Show captions on the clip", captionsOnClip.value) { captionsOnClip.value = it }
            }

            Spacer(Modifier.height(16.dp))
            if (saved.value != null) {
                // The saved copy's title and message (DialogTextContent kinds 8 and 9).
                DialogText(8)
                DialogText(9)
                // The copy into the gallery (GallerySaveTask, MediaExportTask kind 14 moved out)
                // and its share (FileShareAction), under the first commit's labels of a
                // recording's actions (ActionMenuLambda kinds 14 and 20).
                val copy = DropFormState(saved.value!!)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedButton(enabled = gallerySaved.value == null, onClick = {
                        gallerySaved.value = false
                        galleryStatus.value = null
                        scope.launch {
                            val done = withContext(Dispatchers.IO) { runLambda(GallerySaveTask(context, copy, null)) as Boolean }
                            gallerySaved.value = if (done) true else null
                            galleryStatus.value = if (done) "Saved to gallery" else "Couldn't save to gallery"
                        }
                    }) { ActionMenuLabel(14) }
                    OutlinedButton(onClick = { FileShareAction(context, copy, 1).invoke() }) { ActionMenuLabel(20) }
                }
                galleryStatus.value?.let { Text(it) }
            }
            exportStatus.value?.let { Text(it) }
            (editor.errorState.value as EditorError?)?.message?.let { Text(it) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(enabled = history.isNotEmpty() && !exporting.value, onClick = {
                    val previous = history.removeAt(history.size - 1)
                    undoing[0] = true
                    timeline.value = previous
                    showTrim(previous)
                    editor.setError(null)
                }) { Text("Undo") }
                Button(enabled = !exporting.value, onClick = {
                    exporting.value = true
                    saved.value = null
                    gallerySaved.value = null
                    galleryStatus.value = null
                    exportStatus.value = "Saving copy…"
                    scope.launch {
                        exportStatus.value = try {
                            saved.value = exportEdit(context, info, state, !captionsOnClip.value)
                            null
                        } catch (e: MediaException) {
                            e.message
                        }
                        exporting.value = false
                    }
                }) { MenuLabel(23) }
            }
        }
    }
}

/**
 * A first-commit panel in a group of its own: the Java UI's slots then restart and skip as one
 * (called inline among the screen's own calls, the audio tab once read another panel's slot).
 */
@Composable
private fun ColumnScope.SourcesPanel(panel: ClipSourcesContent) {
    panel.invoke(UiHandles.of(this), Composer.of(currentComposer), 0)
}

/** The first commit's info rows of the edit in a group of its own, laid out in a flow row. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun InfoRows(summary: EditSummary, caption: String?, editor: VideoEditorViewModel) {
    FlowRow {
        SettingsScreenLambda(summary, caption, editor).invoke(UiHandles.scope(this, currentComposer), Composer.of(currentComposer), 0)
    }
}

/**
 * The picked tool's choices (the tool panel, EditorPanels.clipPanel, which no file describes): each
 * sets the timeline by its index through TimelineChoice (the first commit's setters of speed,
 * aspect ratio and filter) and applyEdit, so that undo keeps it.
 */
@Composable
private fun ToolChoices(tool: EditorTool, state: AudioState, editor: VideoEditorViewModel) {
    val (kind, names, selected) = when (tool) {
        EditorTool.Speed -> kotlin.Triple(4, ClipList.xOffsets.map(ClipList::formatSpeed), ClipList.xOffsets.indexOf(state.speed))
        EditorTool.Framing -> kotlin.Triple(6, ClipList.framingNames, ClipList.yOffsets.indexOf(state.aspectRatio))
        EditorTool.Filters -> kotlin.Triple(7, ClipList.filterNames, state.filter)
        else -> return
    }
    Choices(tool.name, names.indices.toList(), selected, { names[it] }) { editor.applyEdit(TimelineChoice(it, kind.toByte())) }
}

/** The first commit's trim panel in a group of its own, over the sequence of total seconds. */
@Composable
private fun ColumnScope.TrimPanel(state: AudioState, total: Double, editor: VideoEditorViewModel) {
    TimerIconPainter(state, total, editor).invoke(UiHandles.of(this), Composer.of(currentComposer), 0)
}

/** The first commit's audio tab in a group of its own, so that it restarts and skips as one. */
@Composable
private fun AudioPanel(state: AudioState, hasAudio: Boolean, editor: VideoEditorViewModel, enabled: Boolean) {
    ClipAudioContent(state, hasAudio, editor, enabled).invoke(null, Composer.of(currentComposer), 0)
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, null)
    }
}

private fun seconds(value: Double): String = String.format(Locale.US, "%.1f", value)

/** Copies the picked audio into the app's cache and reads its name and length. */
private fun importMusic(context: Context, uri: Uri): EditMusicParams? {
    val retriever = MediaMetadataRetriever()
    val durationMs = try {
        retriever.setDataSource(context, uri)
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
    } finally {
        runCatching { retriever.release() }
    }
    if (durationMs == null || durationMs < 100L) return null
    val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
    } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "Untitled"
    val dir = File(context.cacheDir, "editor-music").also(File::mkdirs)
    val file = File(dir, UUID.randomUUID().toString() + "-" + name)
    context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return EditMusicParams(file, name, durationMs * 1000L)
}
