package unnamed;

import unnamed.KotlinNames.Unit;

/**
 * kotlinx.coroutines' BufferedChannel's select cancellation handler (an element received by a
 * select that was cancelled goes to the channel's onUndeliveredElement), kind 2 of the first
 * commit's SettingsScreenLambda, moved out; the served channel does this itself and no app code
 * reaches it. first is the element, second the channel, third the select clause.
 */
public final class ChannelUndeliveredCopy implements TriFunction {
    public final Object first;
    public final Object second;
    public final Object third;

    public ChannelUndeliveredCopy(Object first, ChannelImpl second, SelectClause third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.a;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        // This branch is not composable: scopeArg carries the Throwable, changedArg
        // the coroutine context, and composerArg is ignored.
        ChannelImpl channel = (ChannelImpl) second;
        SelectClause clause = (SelectClause) third;
        Throwable cause = (Throwable) scopeArg;
        CoroutineContextImpl context = (CoroutineContextImpl) changedArg;
        // The undelivered handler runs only for a real element; the noElement marker
        // means there is nothing to hand back.
        if (first != ChannelSymbols.noElement) {
            UndeliveredHandler.call(channel.onUndelivered, first, clause.context);
        }
        return unit;
    }
}
