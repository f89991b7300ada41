package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * "Accept Sparks in my live streams" (SparksInfoContent, ContentLambda kind 4; kind 0 here): saves
 * the switch's new value as the account's acceptSparks (SparksHomeScreen.kt's saveAcceptSparks);
 * the account comes back to the first state as SparksMeState, or the error to the second.
 */
public final class SparksAction implements Action {
    public final byte kind;
    public final AppContainer container;
    public final CoroutineScope scope;
    public final MutableState account;
    public final MutableState error;

    public SparksAction(AppContainer container, CoroutineScope scope, MutableState account, MutableState error, byte kind) {
        this.kind = kind;
        this.container = container;
        this.scope = scope;
        this.account = account;
        this.error = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        boolean accept = (Boolean) value;
        Builders.launch(scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                SparksHomeScreenKt.saveAcceptSparks(container, accept, account, error, scope, continuation), 3);
        return kotlin.Unit.INSTANCE;
    }
}
