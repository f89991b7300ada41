package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A recompose block chosen by kind. Kind 10 restarts ComposeHostView.renderContent with the
 * changed flags it first ran with, marked as a forced run.
 */
public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final Object target;
    public final int changed;
    public final byte kind;

    public RestartLambda(Object target, int changed, byte kind) {
        this.target = target;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArg) {
        ((ComposeHostView) this.target).renderContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
