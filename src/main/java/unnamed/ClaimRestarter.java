package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A recompose block chosen by kind. Kind 1 restarts InviteClaimKt.showInviteClaim with the code,
 * the source, the sink and the changed flags it first ran with, marked as a forced run.
 */
public final class ClaimRestarter implements Function2<Composer, Integer, Unit> {
    public final String code;
    public final String source;
    public final CohostSink sink;
    public final int changed;
    public final byte kind;

    public ClaimRestarter(String code, String source, CohostSink sink, int changed, byte kind) {
        this.code = code;
        this.source = source;
        this.sink = sink;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        InviteClaimKt.showInviteClaim(this.code, this.source, this.sink, (UiComposer) composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
