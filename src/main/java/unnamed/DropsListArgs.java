package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the viewer's drop list (DropUi.dropsList, kind 2) with the arguments and changed flags it first ran with. */
public final class DropsListArgs implements Function2<Composer, Integer, Unit> {
    public final List list;
    public final EarningStatusSync sync;
    public final DropsConfig2 config;
    public final DropCallbacks callbacks;
    public final Thunk onAction;
    public final int changed;
    public final byte kind;

    public DropsListArgs(List list, EarningStatusSync sync, DropsConfig2 config, DropCallbacks callbacks, Thunk onAction,
            int changed, byte kind) {
        this.list = list;
        this.sync = sync;
        this.config = config;
        this.callbacks = callbacks;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        DropUi.dropsList(this.list, this.sync, this.config, this.callbacks, this.onAction, composer,
                RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
