/*
 * Runs OverlayClient.load as a two-step coroutine state machine: label 0 starts the load and label
 * 1 takes its result after a suspension. The casts let the holder fields serve as the MutableState
 * values that load writes into.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The overlays screen's load, launched once by it (OverlayScreenKt): the account's widgets into
 * widgets and the count of those that show into shown; on a failure, the error.
 */
public final class OverlayLoader extends SuspendLambda implements SuspendFunction2 {
    public final OverlayClient client;
    public final ValueHolder widgets;
    public final IntCell shown;
    public final ValueHolder error;
    private int label;

    public OverlayLoader(OverlayClient client, ValueHolder widgets, IntCell shown, ValueHolder error, Continuation completion) {
        super(2, completion);
        this.client = client;
        this.widgets = widgets;
        this.shown = shown;
        this.error = error;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new OverlayLoader(client, widgets, shown, error, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call builds a fresh instance through create, so every launch starts at label 0.
        return ((OverlayLoader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resumption after suspending lands in case 1, not a
                // second load.
                label = 1;
                // The callback stores load's visible-widget count into shown.
                Object loaded = client.load((MutableState) widgets, (MutableState) error, count -> {
                    shown.setIntValue(count);
                    return Unit.INSTANCE;
                }, this);
                // The suspended marker goes back to the caller; load's outcome later arrives as
                // result in case 1.
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
