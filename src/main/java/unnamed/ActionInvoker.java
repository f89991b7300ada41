/*
 * Adapts a composable call to a two-argument function. When called with a Composer and an Integer,
 * it draws a channel card from the four captured values. It passes updateChangedFlags(1) instead
 * of the incoming Integer, which is only checked for null, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {
    public final ClipItem context;
    public final boolean enabled;
    public final Modifier listener;
    public final Thunk source;

    public ActionInvoker(ClipItem clipItem, Modifier modifier, boolean z, Thunk thunk, int i) {
        this.context = clipItem;
        this.listener = modifier;
        this.enabled = z;
        this.source = thunk;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        UiUtils.ChannelCard(this.context, this.listener, this.enabled, this.source, composer, BackHandlerKey.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
