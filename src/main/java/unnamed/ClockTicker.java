/*
 * Runs ChatSettingsTasks.tick once on the given clock as a two-argument suspend lambda that ends
 * with Unit. Each invoke builds a fresh instance through create, carrying the clock and kind, so
 * one call's label never carries over to another. invokeSuspend is a two-state machine: state 0
 * starts the tick, and state 1 is where a resumption after suspension lands.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The chat settings sheet's clock moved on each second while it shows (kind 1; ChatSettingsTasks.tick). */
public final class ClockTicker extends SuspendLambda implements SuspendFunction2 {
    public final PlaybackClock clock;
    public final byte kind;
    private int label;

    public ClockTicker(PlaybackClock clock, Continuation completion, byte kind) {
        super(2, completion);
        this.clock = clock;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ClockTicker(clock, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ClockTicker) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // This is set before tick is called so that, if tick suspends, the resumption
                // enters case 1 and finishes instead of starting the tick again.
                label = 1;
                Object ticked = ChatSettingsTasks.tick(clock, this);
                if (ticked == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return ticked;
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
