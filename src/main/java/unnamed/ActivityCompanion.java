package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of an activity item (Activity2.Companion): its serializer. */
public final class ActivityCompanion {
    public final KSerializer<Activity2> serializer() {
        return (KSerializer) ActivitySerializer.INSTANCE;
    }
}
