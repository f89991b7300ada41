package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The editor's export builds its composition (kind 6 of the first commit's MediaExportTask, moved
 * out; the rest of that file stays out): EditorMedia.buildExportComposition over the clip and the
 * timeline, answered as a ResultKt that holds the composition or, when it refuses the edit, a
 * Failure. secondary is the clip, tertiary the timeline, and primary the scope it runs in.
 */
public final class ExportCompositionTask extends SuspendLambda implements Function2 {
    public Object primary;
    public final Object secondary;
    public final Object tertiary;

    public ExportCompositionTask(ClipInfo clip, AudioState timeline, Continuation continuation) {
        super(2, continuation);
        this.secondary = clip;
        this.tertiary = timeline;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        Unit unit = Unit.INSTANCE;
        Continuation continuation7 = (Continuation) completion;
        return ((ExportCompositionTask) create(continuation7, receiver)).invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        ExportCompositionTask mediaExportTask5 = new ExportCompositionTask((ClipInfo) this.secondary, (AudioState) this.tertiary, continuation);
        mediaExportTask5.primary = receiver;
        return mediaExportTask5;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object outcome;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        CoroutineUtils.throwOnFailure(result);
        try {
            outcome = EditorMedia.buildExportComposition((ClipInfo) secondary, (AudioState) tertiary, false);
        } catch (Throwable error) {
            outcome = new Failure(error);
        }
        return new ResultKt(outcome);
    }
}
