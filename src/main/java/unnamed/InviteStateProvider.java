package unnamed;

import kotlinx.serialization.KSerializer;

public final class InviteStateProvider {
    private InviteStateProvider() {
    }

    public static KSerializer nullable(KSerializer serializer) {
        return SerializerUtils.nullable(serializer);
    }
}
