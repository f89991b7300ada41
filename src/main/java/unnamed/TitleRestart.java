package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes ChatAndMessagingUtils.TitleWithDescription (kind 2), a settings row's title and value, with the changed flags it first ran with. */
public final class TitleRestart implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public final int changed;
    public final String title;
    public final String description;

    public TitleRestart(byte kind, int changed, String title, String description) {
        this.kind = kind;
        this.changed = changed;
        this.title = title;
        this.description = description;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        ChatAndMessagingUtils.TitleWithDescription(this.title, this.description, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
