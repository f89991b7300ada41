package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A recompose block chosen by kind. Kind 2 restarts InviteClaimKt.showInviteStatus with the sink,
 * the count and the changed flags it first ran with, marked as a forced run.
 */
public final class SinkRestarter implements Function2<Composer, Integer, Unit> {
    public final CohostSink sink;
    public final int count;
    public final int changed;
    public final byte kind;

    public SinkRestarter(CohostSink sink, int count, int changed, byte kind) {
        this.sink = sink;
        this.count = count;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        InviteClaimKt.showInviteStatus(this.sink, this.count, (UiComposer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
