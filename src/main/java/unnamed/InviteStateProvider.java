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

    /** getAppContainer under the name the Send Sparks panel calls (SparksSupportPanel). */
    public static AppContainer appConfigFrom(android.content.Context context) {
        return getAppContainer(context);
    }

    public static KSerializer nullable(KSerializer serializer) {
        return SerializerUtils.nullable(serializer);
    }

    /** A count as the app writes it (the status card's viewers; ProfileScreen.kt's formatCount). */
    public static String formatCount(int count) {
        return ProfileScreenKt.formatCount(count);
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

    /** The Filled.Cancel and Filled.ArrowCircleUp icons, built on first use by the code that shows them (OverlayEditorLambda). */
    static ImageVector cancelIcon;
    static ImageVector arrowUpIcon;

    /** The served rememberScrollState under the name OverlayEditorLambda's editor fields read it by. */
    public static StateScope currentStateScope(Composer composer) {
        return new StateScope(t36.f0(composer).served);
    }

    /** The served Modifier.verticalScroll of the editor fields' scroll state (OverlayEditorLambda kind 15). */
    public static UiModifier withStateScope(androidx.compose.ui.Modifier modifier, StateScope state) {
        return t36.m0(modifier, state);
    }

    /** The served Box of modifier holding content (OverlayEditorLambda kind 2). */
    public static void CollectEffect(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        ComposeFoundationNamesKt.contentBox(modifier, content, composer);
    }
}
