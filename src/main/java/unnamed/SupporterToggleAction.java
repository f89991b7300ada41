package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * "Show supporter badge" (LiveFeatureContent's default kind, kind 1 here): saves the switch's new
 * value as the account's showBadge (SupporterStyle.kt's saveSupporterSetting); the account comes
 * back to the first state, or the error to the second.
 */
public final class SupporterToggleAction implements Action {
    public final byte kind;
    public final AppContainer container;
    public final CoroutineScope scope;
    public final MutableState account;
    public final MutableState error;

    public SupporterToggleAction(AppContainer container, CoroutineScope scope, MutableState account, MutableState error, byte kind) {
        this.kind = kind;
        this.container = container;
        this.scope = scope;
        this.account = account;
        this.error = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        kotlinx.serialization.json.JsonPrimitive json = kotlinx.serialization.json.JsonElementKt.JsonPrimitive((Boolean) value);
        Builders.launch(scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                SupporterStyleKt.saveSupporterSetting(container, "showBadge", json, account, error, scope, continuation), 3);
        return kotlin.Unit.INSTANCE;
    }
}
