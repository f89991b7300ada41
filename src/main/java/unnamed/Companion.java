package unnamed;

import kotlinx.serialization.KSerializer;

/** SparksInfo's companion: its serializer, reading a chat message's "spark" object. */
public final class Companion {
    public final KSerializer serializer() {
        return SparksInfoSerializer.INSTANCE;
    }
}
