/*
 * Wraps a stored owner, start/end time window and ActionConfig as an Action. execute casts its
 * input to an ActionScope, calls begin on it, then hands the scope, owner, window and config to
 * ActionTimers.schedule.
 */
package unnamed;

public final class ActionRunner implements Action {
    public final PaintSource owner;
    public final long startTime;
    public final long endTime;
    public final ActionConfig config;

    public ActionRunner(DeadlineState holder, long startTime, long endTime, ActionConfig block) {
        this.owner = holder;
        this.startTime = startTime;
        this.endTime = endTime;
        this.config = block;
    }

    @Override
    public final Object execute(Object input) {
        // Any input that is not an ActionScope throws ClassCastException before begin is called.
        ActionScope scope = (ActionScope) input;
        scope.begin();
        PaintSource holder = this.owner;
        long startTime = this.startTime;
        long endTime = this.endTime;
        // Only the four stored fields vary between instances; 0.0F, 0 and 104 are passed unchanged
        // on every run.
        ActionTimers.schedule(scope, holder, startTime, endTime, 0.0F, this.config, 0, 104);
        return Unit.INSTANCE;
    }
}
