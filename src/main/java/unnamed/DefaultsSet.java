package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Builds, on first use, a serializer of LiveFeed (see LiveFeed.childSerializers): 19 following
 * and 20 popular, both lists of live sessions.
 */
public final class DefaultsSet implements Function0<Object> {
    public final byte kind;

    public DefaultsSet(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19:
            case 20:
                return BuiltinSerializersKt.ListSerializer(LiveSessionSerializer.INSTANCE);
            default:
                throw new IllegalStateException("No serializer of kind " + kind);
        }
    }
}
