package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The supporter style's settings (LiveFeatureContent's default kind), by kind: 12 "Animate my style
 * for others" saves the switch's new value as animateStyle; 13 "Name color" saves the catalog's
 * name at the chosen index as nameColor. Each is one PATCH of the account (SupporterStyle.kt's
 * saveSupporterSetting): the account comes back to the first state, or the error to the second.
 */
public final class MultiTaskFunction implements Action {
    public final byte kind;
    public final Object subject;
    public final AppContainer container;
    public final CoroutineScope scope;
    public final MutableState account;
    public final MutableState error;

    /** Kind 12: the account as shown. */
    public MultiTaskFunction(SparksMeState me, AppContainer container, CoroutineScope scope, MutableState account, MutableState error, byte kind) {
        this((Object) me, container, scope, account, error, kind);
    }

    /** Kind 13: the catalog's name colors, as the picker lists them. */
    public MultiTaskFunction(AppContainer container, Iterable names, CoroutineScope scope, MutableState account, MutableState error, byte kind) {
        this((Object) names, container, scope, account, error, kind);
    }

    private MultiTaskFunction(Object subject, AppContainer container, CoroutineScope scope, MutableState account, MutableState error, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.container = container;
        this.scope = scope;
        this.account = account;
        this.error = error;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object value) {
        String key;
        kotlinx.serialization.json.JsonPrimitive json;
        if (kind == 13) {
            key = "nameColor";
            json = kotlinx.serialization.json.JsonElementKt.JsonPrimitive(String.valueOf(((List) subject).get(((Number) value).intValue())));
        } else {
            key = "animateStyle";
            json = kotlinx.serialization.json.JsonElementKt.JsonPrimitive((Boolean) value);
        }
        Builders.launch(scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                SupporterStyleKt.saveSupporterSetting(container, key, json, account, error, scope, continuation), 3);
        return kotlin.Unit.INSTANCE;
    }
}
