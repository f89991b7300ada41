/*
 * Coroutine block that pauses a CompositionPlayer when the view model's current index no longer
 * matches the index this job was created for.
 */
package unnamed;

import androidx.media3.transformer.CompositionPlayer;

import kotlin.coroutines.Continuation;

public final class PlayerSeekJob extends SuspendBlock implements SuspendFunction2 {
    public final VideoEditorViewModel state;
    public final int targetIndex;
    public final CompositionPlayer player;

    public PlayerSeekJob(VideoEditorViewModel state, int targetIndex, CompositionPlayer player, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.targetIndex = targetIndex;
        this.player = player;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TaskScope taskScope = (TaskScope) scope;
        // invoke makes a fresh copy bound to the given continuation, runs its body directly and
        // returns unit without waiting on the body's result.
        PlayerSeekJob job = (PlayerSeekJob) create((Continuation) continuation, taskScope);
        UnitValue unit = UnitValue.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new PlayerSeekJob(this.state, this.targetIndex, this.player, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Checks2.throwOnFailure(result);
        // Pausing happens only on a mismatch. throwOnFailure first rethrows any failure carried in
        // result.
        if (this.state.currentIndex.intValue() != this.targetIndex) {
            this.player.setPlayWhenReady(false);
        }
        return UnitValue.INSTANCE;
    }
}
