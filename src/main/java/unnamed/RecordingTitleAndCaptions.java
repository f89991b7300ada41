package unnamed;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The editor's opening reads its recording's title and captions (kind 4 of the first commit's
 * MediaExportTask, moved out; the rest of that file stays out): the title kept for the recording
 * in "recording_titles" (else its file's name) becomes the editor's message, and the captions of
 * the .srt beside it are answered, or null without any. secondary is the editor, tertiary the
 * recording, and primary the scope it runs in.
 */
public final class RecordingTitleAndCaptions extends SuspendLambda implements Function2 {
    public Object primary;
    public final Object secondary;
    public final Object tertiary;

    public RecordingTitleAndCaptions(VideoEditorViewModel editor, File recording, Continuation continuation) {
        super(2, continuation);
        this.secondary = editor;
        this.tertiary = recording;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope5 = (CoroutineScope) receiver;
        Continuation continuation5 = (Continuation) completion;
        return ((RecordingTitleAndCaptions) create(continuation5, coroutineScope5)).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        RecordingTitleAndCaptions mediaExportTask3 = new RecordingTitleAndCaptions((VideoEditorViewModel) this.secondary, (File) this.tertiary, continuation);
        mediaExportTask3.primary = receiver;
        return mediaExportTask3;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        Object value = null;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        CoroutineScope coroutineScope2 = (CoroutineScope) this.primary;
        CoroutineUtils.throwOnFailure(result);
        VideoEditorViewModel videoEditorViewModel = (VideoEditorViewModel) secondary;
        // The title comes from shared preferences keyed by the file's name. A missing
        // entry is passed to titleFrom as null.
        videoEditorViewModel.message = CoroutineSingletons2.titleFrom((File) tertiary, videoEditorViewModel.context.getSharedPreferences("recording_titles", 0).getString(((File) tertiary).getName(), null)).text;
        try {
            // The subtitle file sits beside the recording, named with its base name plus
            // ".srt".
            File subtitleFile = new File(((File) tertiary).getParentFile(), TextFiles.baseName((File) tertiary) + ".srt");
            // Subtitles are optional; without a file there are no clips.
            if (!subtitleFile.exists()) {
                subtitleFile = null;
            }
            outcome = subtitleFile != null ? TextFiles.readText(subtitleFile) : null;
        } catch (Throwable error) {
            outcome = new Failure(error);
        }
        // A read failure is treated like a missing file, so an error never leaves this
        // body.
        Object text = (String) (outcome instanceof Failure ? null : outcome);
        if (text != null) {
            ArrayList parseSrt = SrtCaptions.parseSrt((String) text);
            // Null is returned, not an empty list, when the file is missing, unreadable or
            // yields no clips.
            if (!parseSrt.isEmpty()) {
                value = parseSrt;
            }
        }
        return value;
    }
}
