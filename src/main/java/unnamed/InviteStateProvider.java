package unnamed;

import kotlinx.serialization.KSerializer;

public final class InviteStateProvider {
    /** The served rememberScrollState under the copy's name (t36.f0). */
    public static ScrollPosition rememberScrollState(Composer composer) {
        return t36.f0(composer);
    }

    /** The served Modifier.verticalScroll under the copy's name (t36.m0). */
    public static UiModifier verticalScroll(androidx.compose.ui.Modifier modifier, og6 state) {
        return t36.m0(modifier, state);
    }

    private InviteStateProvider() {
    }

    public static KSerializer nullable(KSerializer serializer) {
        return SerializerUtils.nullable(serializer);
    }
}
