package unnamed;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.media3.transformer.CompositionPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public final class VideoEditorViewModel extends AppViewModel {
    public LaunchedJob playbackJob;

    public final String sessionKey;
    public final File workDir;
    public final StateCell errorState;
    public final StateCell confirmed;
    public final StateCell loadingVisible;
    public final StateCell loadingText;
    public final StateCell sourceClip;
    public final StateCell importing;
    public final StateCell loadingPreview;
    public final StateCell needsSave;
    public final StateCell seekable;
    public final StateCell scaleMode;
    public final FloatStateCell zoomLevel;
    public final StateCell timeline;
    public final StateCell pendingPreview;
    public final StateCell scrubbing;
    public final StateCell previewFrame;
    public final StateCell timelineDraft;
    public final StateCell exporting;
    public final InviteCounter version;
    /** The index of the clip the editor's player is on (PlayerSeekJob pauses the player when it moves on). */
    public final InviteCounter currentIndex = new InviteCounter(0);
    /** The editor's player (EditorScreen makes it; EditorBinding releases it when the screen goes, not when it is only made again). */
    public CompositionPlayer player;
    public LaunchedJob loadJob;
    public int loadGeneration;
    public boolean previewReady;
    public PlayerSpot undoSnapshot;
    public String message;
    /** Whether the library's recordings to add are shown (the sources panel's "Add from Library"). */
    public final StateCell libraryVisible = StateFactory.mutableStateOf(false);
    /** Whether the trim's exact start and end fields are shown (the trim panel's "Enter exact times"). */
    public final StateCell exactTimesVisible = StateFactory.mutableStateOf(false);
    /** The application, whose recordings folder and titles the library list reads (CaptureLambda kind 4). */
    public final Context context;

    /** Whether the edit has sound: the recording has some and its sound isn't muted (the info rows' audio status). */
    public final MutableState audioEnabled = StateFactories.derive((kotlin.jvm.functions.Function0<Object>) () -> {
        ClipInfo source = getSourceClip();
        AudioState current = getTimeline();
        return source != null && source.hasAudio && (current == null || !current.muteOriginal);
    });


    public VideoEditorViewModel(Application application, String sessionKey) {
        super(application);
        this.sessionKey = sessionKey;
        this.context = application;
        File externalCacheDir = application.getExternalCacheDir();
        // Each model gets its own randomly named folder, so files from two editors never collide.
        // It uses internal cache when there is no external cache.
        workDir = new File(externalCacheDir == null ? application.getCacheDir() : externalCacheDir, "editor-" + UUID.randomUUID());
        message = "";
        exporting = StateFactory.mutableStateOf(false);
        sourceClip = StateFactory.mutableStateOf(null);
        timeline = StateFactory.mutableStateOf(null);
        timelineDraft = StateFactory.mutableStateOf(null);
        needsSave = StateFactory.mutableStateOf(false);
        scaleMode = StateFactory.mutableStateOf(EditorTool.Trim);
        loadingText = StateFactory.mutableStateOf("Loading video…");
        loadingVisible = StateFactory.mutableStateOf(true);
        previewFrame = StateFactory.mutableStateOf(null);
        pendingPreview = StateFactory.mutableStateOf(null);
        loadingPreview = StateFactory.mutableStateOf(false);
        seekable = StateFactory.mutableStateOf(false);
        importing = StateFactory.mutableStateOf(false);
        scrubbing = StateFactory.mutableStateOf(false);
        zoomLevel = new FloatStateCell(0.0F);
        confirmed = StateFactory.mutableStateOf(false);
        errorState = StateFactory.mutableStateOf(null);
        version = new InviteCounter(0);
        Builders.launch(UiUtils.scopeOf(this), null, null, new EditorOpening(this), 3);
    }


    @Override
    public final void onCleared() {
        // Preview and playback jobs are cancelled first. Either may be null if it never started.
        CancellableJob job = loadJob;
        if (job != null) {
            job.cancel(null);
        }

        job = playbackJob;
        if (job != null) {
            job.cancel(null);
        }

        // Walk the working directory and delete every entry, ignoring failures
        FileIterator files = new FileTreeIterator(new FileTreeWalker(workDir));
        boolean allDeleted = true;
        while (files.hasNext()) {
            File file = (File) files.next();
            // A file that is already missing counts as deleted. One failed delete leaves
            // allDeleted false for the rest of the walk.
            allDeleted = (file.delete() || !file.exists()) && allDeleted;
        }

    }

    public final void setErrorState(EditorError error) {
        errorState.setValue(error);
    }

    /**
     * Bumps version on every call, even with no snapshot. A snapshot keeps its generation and
     * position, but its flag is reset to false.
     */
    public final void pushUndoState() {
        InviteCounter counter = version;
        counter.setCount(counter.getCount() + 1);
        PlayerSpot current = undoSnapshot;
        PlayerSpot updated;
        if (current != null) {
            int generation = current.generation;
            long positionMs = current.positionMs;
            updated = new PlayerSpot(generation, positionMs, false);
        } else {
            updated = null;
        }

        undoSnapshot = updated;
    }

    /**
     * Does nothing until source and timeline are loaded and no import or scrub is running.
     */
    public final void applyEdit(Action transform) {
        if (isReadyForEdit()) {
            AudioState current = getTimeline();
            if (current != null) {
                AudioState updated = (AudioState) transform.invoke(current);
                // An unchanged result skips the save flag and the preview reload.
                if (!Equality.areEqual(updated, current)) {
                    timeline.setValue(updated);
                    setNeedsSave(true);
                    loadPreview(200L);
                }
            }
        }
    }

    public final void setNeedsSave(boolean value) {
        needsSave.setValue(value);
    }

    /**
     * Returns the timeline unchanged when no source clip is loaded. An empty list leaves only the
     * source duration.
     */
    public final AudioState appendClips(final AudioState timeline, List<ClipInfo> clips) {
        final ClipInfo source = getSourceClip();
        if (source == null) {
            return timeline;
        } else {
            long sourceDuration = source.durationUs;

            Iterator<ClipInfo> iterator = clips.iterator();
            long extraDuration = 0L;
            while (iterator.hasNext()) {
                extraDuration += iterator.next().durationUs;
            }

            // Durations are microseconds. For example, a 5,000,000 µs source plus one 2,500,000 µs
            // clip gives 7.5 seconds.
            return AudioState.copy(timeline, 0.0, (double) (sourceDuration + extraDuration) / 1E06, 0.0, 0.0, 0, false, false, 0.0F, 0.0, 0.0, null, 0.0F, null, 0, null, 0, clips, 0, 196604);
        }

    }

    public final boolean canPreview() {
        return (Boolean) seekable.getValue() && isReadyForEdit() && !(Boolean) loadingPreview.getValue();
    }


    public final boolean isScrubbing() {
        return (Boolean) scrubbing.getValue();
    }

    public final boolean isImporting() {
        return (Boolean) importing.getValue();
    }

    public final void setLoadingState(String text, boolean visible) {
        loadingText.setValue(text);
        loadingVisible.setValue(visible);
    }

    public final boolean isReadyForEdit() {
        boolean ready;
        if (getSourceClip() != null && getTimeline() != null && !isImporting() && !isScrubbing()) {
            ready = true;
        } else {
            ready = false;
        }

        return ready;
    }

    public final ClipInfo getSourceClip() {
        return (ClipInfo) sourceClip.getValue();
    }

    public final AudioState getTimeline() {
        return (AudioState) timeline.getValue();
    }

    public final EditorTool getScaleMode() {
        return (EditorTool) scaleMode.getValue();
    }

    public final void togglePlayback() {
        if (isScrubbing()) {
            // Only the first call while scrubbing confirms and cancels playback. Later calls do
            // nothing.
            if (isScrubbing() && !(Boolean) confirmed.getValue()) {
                confirmed.setValue(true);
                CancellableJob job = playbackJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
        } else if (!isImporting()) {
            // Unsaved edits raise an ExportRequest error instead of starting an export. Nothing
            // happens while importing.
            if ((Boolean) needsSave.getValue()) {
                setErrorState(ExportRequest.INSTANCE);
            } else {
                exporting.setValue(true);
            }
        }

    }

    public final KeyLabelPair copyToWorkDir(Uri uri) {
        String name = queryColumn(uri, "_display_name");
        String fileName;
        if (name != null) {
            // Keeps only the text after the last slash. A missing or blank name becomes
            // "Untitled".
            String baseName = StringUtils.substringAfterLast('/', name, name);
            if (StringUtils.isBlank(baseName)) {
                baseName = null;
            }

            fileName = baseName;
            if (baseName == null) {
                fileName = "Untitled";
            }
        } else {
            fileName = "Untitled";
        }

        File dir = workDir;
        // The folder is created on first use, not in the constructor.
        dir.mkdirs();
        // The random prefix keeps two imports with the same name apart.
        File file = new File(dir, UUID.randomUUID() + "-" + fileName);

        try {
            InputStream input = application.getContentResolver().openInputStream(uri);
            // openInputStream may return null, which is reported as a missing file.
            if (input == null) {
                throw new FileNotFoundException(uri.toString());
            }
            try (InputStream source = input; FileOutputStream output = new FileOutputStream(file)) {
                StreamCopier.copy(source, output);
            }
        } catch (Exception e) {
            // A partly written copy is removed before the original exception is rethrown
            // unchanged.
            file.delete();
            throw sneakyThrow(e);
        }

        List<?> clipList = ClipList.items;
        String storedName = file.getName();
        // Strip the random UUID prefix to get back the original name
        Pattern pattern = Pattern.compile("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}-");
        // The ^ anchor removes only one leading prefix, so a name that itself starts with a UUID
        // keeps it.
        String label = pattern.matcher(storedName).replaceAll("");
        return new KeyLabelPair(file, label);
    }


    public final void importClip(final String label, final Action transform) {
        if (isReadyForEdit()) {
            final AudioState current = getTimeline();
            if (current != null) {
                // Setting importing first makes isReadyForEdit false at once, so a second import
                // or edit is refused until this one finishes.
                importing.setValue(true);
                pushUndoState();
                seekable.setValue(false);
                setLoadingState("Importing…", true);
                // The coroutine receives the timeline as it was before the import began.
                Builders.launch(UiUtils.scopeOf(this), null, null, new EveryCordTaskCoroutine(this, transform, current, label, null, (byte) 12), 3);
            }
        }

    }

    public final String queryColumn(Uri uri, String column) {
        // Any failure while querying counts as a missing value
        try (Cursor cursor = application.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor == null) {
                return null;
            }
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Unlike appendClips, a missing source counts as zero, and a missing timeline or clip list
     * adds nothing.
     */
    public final double getTotalDurationSeconds() {
        ClipInfo source = getSourceClip();
        long extraDuration = 0L;
        long sourceDuration = source != null ? source.durationUs : 0L;
        AudioState current = getTimeline();
        if (current != null) {
            Iterable<ClipInfo> clips = current.clips;
            if (clips != null) {
                for (ClipInfo clip : clips) {
                    extraDuration += clip.durationUs;
                }
            }
        }
        return (sourceDuration + extraDuration) / 1E06;
    }

    public final void loadPreview(final long positionMs) {
        CancellableJob job = loadJob;
        if (job != null) {
            job.cancel(null);
        }

        // Each call takes a new generation and passes it to the task, so an older task's result
        // can be told apart from the latest.
        final int generation = loadGeneration + 1;
        loadGeneration = generation;
        loadingPreview.setValue(true);
        seekable.setValue(false);
        pushUndoState();
        // While importing or scrubbing, the overlay text is left as it is.
        if (!isImporting() && !isScrubbing()) {
            String message = null;
            String text;
            // Before the preview is ready the text is "Loading video…". Afterwards, with a frame
            // shown, the text is null while the overlay stays visible.
            if (!previewReady) {
                text = "Loading video…";
            } else {
                if (previewFrame.getValue() == null) {
                    message = "Updating preview…";
                }

                text = message;
            }

            setLoadingState(text, true);
        }

        loadJob = Builders.launch(UiUtils.scopeOf(this), null, null, new PreviewRefreshTask(positionMs, this, generation, null), 3);
    }

    public static ClipInfo probeMedia(File source, String label) {
        try {
            ClipInfo clip = EditorMedia.readVideoInfo(source, label);
            // Duration is in microseconds: reject anything shorter than 0.1 s
            if (clip == null || clip.durationUs < 100000L || clip.width < 2 || clip.height < 2) {
                throw new MediaException("Choose a readable, unprotected media file at least 0.1 seconds long.");
            }
            return clip;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /** getTotalDurationSeconds under the name ClipRangeFunction calls. */
    public final double totalDurationSeconds() {
        return getTotalDurationSeconds();
    }

    // The state cells under the names PreviewRefreshTask reads them by.
    public final StateCell get_isLoading() {
        return loadingPreview;
    }

    public final StateCell get_previewUri() {
        return pendingPreview;
    }

    public final StateCell get_hasPreview() {
        return seekable;
    }

    public final StateCell get_previewFrame() {
        return previewFrame;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked after erasure, so the original throwable is thrown. The return
        // type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /** Shows the trim's exact start and end fields, or hides them again (the trim panel). */
    public final void showExactTimes() {
        exactTimesVisible.setValue(!((Boolean) exactTimesVisible.getValue()));
    }

    /** Trims to start and end in seconds of the sequence (the trim panel's handles). */
    public final void setTrim(final double start, final double end) {
        dispatch(new EditorEvent(new android.util.Pair<>(start, end), (byte) 0));
    }

    /** isReadyForEdit under the name PreciseTrimAction calls: the clip and timeline are loaded, no import or scrub runs. */
    public final boolean isReady() {
        return isReadyForEdit();
    }

    /** The sequence's length in seconds (getTotalDurationSeconds), which a trim must stay within. */
    public final double duration() {
        return getTotalDurationSeconds();
    }

    /** Shows the error, or clears it with null (PreciseTrimAction's invalid range). */
    public final void setError(EditorError error) {
        setErrorState(error);
    }

    /** Applies an edit of the timeline (applyEdit: nothing until the editor is ready). */
    public final void dispatch(EditorEvent event) {
        applyEdit(event);
    }

    /** Shows the library's recordings to add, or hides them again (the sources panel). */
    public final void showLibrary() {
        libraryVisible.setValue(!((Boolean) libraryVisible.getValue()));
    }

    /** Takes off the last appended clip; the trim goes back to the whole sequence (appendClips). */
    public final void removeLastClip() {
        applyEdit(new Action() {
            @Override
            public Object invoke(Object value) {
                AudioState current = (AudioState) value;
                List<ClipInfo> clips = current.extraClips;
                return clips.isEmpty() ? current : appendClips(current, clips.subList(0, clips.size() - 1));
            }
        });
    }

    /** Takes the music off the edit. */
    public final void removeMusic() {
        applyEdit(new Action() {
            @Override
            public Object invoke(Object value) {
                // Every value but the music (bit 10) stays.
                return AudioState.copy((AudioState) value, 0.0, 0.0, 0.0, 0.0, 0, false, false, 0.0F, 0.0, 0.0, null, 0.0F, null, 0, null, 0, null, 0, 261119);
            }
        });
    }

    /** Sets the music's volume, 0 to 1. */
    public final void setMusicVolume(final float volume) {
        applyEdit(new Action() {
            @Override
            public Object invoke(Object value) {
                // Every value but the music volume (bit 11) stays.
                return AudioState.copy((AudioState) value, 0.0, 0.0, 0.0, 0.0, 0, false, false, 0.0F, 0.0, 0.0, null, volume, null, 0, null, 0, null, 0, 260095);
            }
        });
    }

    /** Mutes the recording's own sound or turns it back on (the audio tab's ViewModelAction kind 3). */
    public final void setMuted(final boolean value) {
        applyEdit(new Action() {
            @Override
            public Object invoke(Object state) {
                // Every value but this one (bit 5) stays.
                return AudioState.copy((AudioState) state, 0.0, 0.0, 0.0, 0.0, 0, value, false, 0.0F, 0.0, 0.0, null, 0.0F, null, 0, null, 0, null, 0, 262111);
            }
        });
    }

    /** The recording's own sound's volume, 0 to 1 (the audio tab's ViewModelAction kind 4). */
    public final void setVolume(final float value) {
        applyEdit(new Action() {
            @Override
            public Object invoke(Object state) {
                // Every value but this one (bit 7) stays.
                return AudioState.copy((AudioState) state, 0.0, 0.0, 0.0, 0.0, 0, false, false, value, 0.0, 0.0, null, 0.0F, null, 0, null, 0, null, 0, 262015);
            }
        });
    }

    /** The fade in at the edited clip's start, in seconds (the audio tab's FadeControls). */
    public final void setFadeIn(final double value) {
        applyEdit(new Action() {
            @Override
            public Object invoke(Object state) {
                // Every value but this one (bit 8) stays.
                return AudioState.copy((AudioState) state, 0.0, 0.0, 0.0, 0.0, 0, false, false, 0.0F, value, 0.0, null, 0.0F, null, 0, null, 0, null, 0, 261887);
            }
        });
    }

    /** The fade out at the edited clip's end, in seconds (the audio tab's FadeControls). */
    public final void setFadeOut(final double value) {
        applyEdit(new Action() {
            @Override
            public Object invoke(Object state) {
                // Every value but this one (bit 9) stays.
                return AudioState.copy((AudioState) state, 0.0, 0.0, 0.0, 0.0, 0, false, false, 0.0F, 0.0, value, null, 0.0F, null, 0, null, 0, null, 0, 261631);
            }
        });
    }
}
