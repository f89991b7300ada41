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

    /** The app's graph (AppContainer), the one that appContainer(context) gives. */
    public static AppContainer getAppContainer(android.content.Context context) {
        return AppContainerKt.appContainer(context);
    }

    /** The app's graph under the name the live chat reads it by (ChatAndMessagingUtils). */
    public static AppContainer get(android.content.Context context) {
        return getAppContainer(context);
    }

    /** getAppContainer under the name SupporterBadges calls. */
    public static AppContainer containerOf(android.content.Context context) {
        return getAppContainer(context);
    }

    public static KSerializer nullable(KSerializer serializer) {
        return SerializerUtils.nullable(serializer);
    }

    // The live session menu's labels (DebugSettingsContent), DialogTextContent's kinds 21 to 27.
    public static final Effect hostLiveLabel = new Effect(-1195471579, false, new DialogTextContent((byte) 21));
    public static final Effect providerLabel = new Effect(-1195471578, false, new DialogTextContent((byte) 22));
    public static final Effect shareLabel = new Effect(-1195471577, false, new DialogTextContent((byte) 23));
    public static final Effect moderatorLabel = new Effect(-1195471576, false, new DialogTextContent((byte) 24));
    public static final Effect sessionLabel = new Effect(-1195471575, false, new DialogTextContent((byte) 25));
    public static final Effect pastStreamLabel = new Effect(-1195471574, false, new DialogTextContent((byte) 26));
    public static final Effect viewerLabel = new Effect(-1195471573, false, new DialogTextContent((byte) 27));

    /** getAppContainer under the name the viewer's drop list calls (DropUi.dropsList). */
    public static AppContainer loadDropsConfig(android.content.Context context) {
        return getAppContainer(context);
    }
}
