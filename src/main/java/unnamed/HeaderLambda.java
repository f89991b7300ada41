package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes a drop details row (DropUi.labeledText, kind 1) with its label, value and first changed flags. */
public final class HeaderLambda implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final String label;
    public final String value;
    public final byte kind;

    public HeaderLambda(byte kind, int changed, String label, String value) {
        this.kind = kind;
        this.changed = changed;
        this.label = label;
        this.value = value;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        DropUi.labeledText(this.label, this.value, composer, RecomposeScope.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
