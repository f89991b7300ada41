package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonObject;

/**
 * A provider of a model's serializer, made lazily, by kind. Kind 26 is SparksMeState's send costs:
 * each send amount's cost as the reply's object (its milliunits and currency, read as SendCost).
 */
public final class ProviderLambda implements Function0<Object> {
    public final byte kind;

    public ProviderLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 26) {
            throw new IllegalStateException("ProviderLambda kind " + kind);
        }
        return BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE), JsonObject.Companion.serializer());
    }
}
