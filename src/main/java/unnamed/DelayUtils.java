package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DelayUtils {
    private DelayUtils() {
    }

    /**
     * Throws kotlinx's MissingFieldException naming the required elements of descriptor whose
     * bits of goldenMask are missing from seen.
     */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    /** The Filled.NotificationsActive icon, built on first use by the activity bell (OverlayEditorLambda kind 20). */
    static ImageVector notificationsActiveIcon;
}
