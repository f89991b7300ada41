package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The served rememberComposableLambda under the copy's name (Dimens.X): the content is kept as a
 * served ComposableLambda under key, tracked, so that served composables (a button's or a
 * segment's label) can take it.
 */
public final class Dimens {
    private Dimens() {
    }

    public static ComposableLambda X(int key, ComposableFunction content, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, ComposeLambdas.block(content), composer.served, 0);
    }

    /** The copy's rememberComposableLambda under its names here, as ComposableLambdas'. */
    public static Effect composableLambda(int key, Object lambda, Composer composer) {
        return ComposableLambdas.composableLambda(key, lambda, composer);
    }

    public static Effect remember(int key, Object lambda, Composer composer) {
        return ComposableLambdas.composableLambda(key, lambda, composer);
    }

    /**
     * An invite link's code, trimmed, or null when it is not 4 to 64 letters, digits, underscores
     * or hyphens.
     */
    public static String parseInviteCode(String value) {
        String code = value.trim();
        return INVITE_CODE.matches(code) ? code : null;
    }

    private static final Pattern2 INVITE_CODE = new Pattern2("^[A-Za-z0-9_-]{4,64}$");

    /** A running boost's stop button's label, "Stop boost" (BoostCardContent; SheetButtonContent 26). */
    public static final ContentFunction stopContent = new SheetButtonContent((byte) 26);

    /**
     * A participant's tile (StreamScreenContent2 block 5: "You" over the own tile, 3:4): the served
     * ParticipantTile, the label else the participant's name shown where showName is set.
     */
    public static void Avatar(Participant participant, String label, androidx.compose.ui.Modifier modifier, boolean showName, Composer composer, int changed, int defaults) {
        ParticipantKt.participantTile(participant, label, ModifierHandle.served(modifier), showName, composer);
    }

    /** A supporter's message as a support row shows it (StreamScreenContent2 block 17): trimmed, nothing for none. */
    public static String formatLabel(String message) {
        return message == null ? "" : message.trim();
    }

    /**
     * The system's share sheet titled title, offering text (a live session's link: LiveShareAction,
     * TaskDispatcher kind 2). kind and id say what is shared ("live" and the session's id); no file
     * says how the sheet records them (ShareLog, written for a copied link, takes the graph, which
     * the sheet is not given), so the sheet uses neither.
     */
    public static void openShareSheet(android.content.Context context, String text, String title, String kind, String id) {
        android.content.Intent send = new android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        context.startActivity(android.content.Intent.createChooser(send, title));
    }

    /** The served vectors' default path fill type (PathFillType.NonZero) under this name (ActionDispatcher kind 21). */
    public static final int DEFAULT = 0;

    /**
     * The contents of OverlayEditorLambda's buttons of kinds 11 and 12: no file gives what they
     * show, and no app code builds those kinds (compile-only names).
     */
    static ComposableContent iconContent;
    static ComposableContent labelContent;

    /** The giveaway's "Invite friends for more entries" label (FreeEntryContent; SheetButtonContent 15). */
    public static final ContentFunction primaryButtonContent = new SheetButtonContent((byte) 15);

    /**
     * A section's header on the Sparks home (SparksInfoContent: "Earnings and payouts", "Video
     * requests", "Boosts"): the settings' link row, the whole row opening the section.
     */
    public static void sectionHeader(String title, Thunk onOpen, Composer composer, int changed) {
        SettingsScreenKt.settingsLinkRow(title, onOpen, composer);
    }

    /**
     * Runs a Sparks setting's save (the supporter style's, SupporterStyleSetting) in the scope:
     * ResultStateUpdater.updateSparks puts the account that the block answers in the first state, or
     * the error's message in the second.
     */
    @SuppressWarnings("unchecked")
    public static void launchBlock(kotlinx.coroutines.CoroutineScope scope, MutableState account, MutableState error, kotlin.jvm.functions.Function1 block) {
        ResultStateUpdater updater = new ResultStateUpdater(block, account, error);
        Builders.launch(scope, null, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<Object>, Object>) (receiver, continuation) ->
                updater.updateSparks(scope, continuation), 3);
    }

    /** A laid-out node's bounds in the window, clipped or whole (DispatchFunction2 kind 5): the served LayoutCoordinates' through LayoutBounds. */
    public static Rect2 getBounds(Label label, boolean clipBounds) {
        return LayoutBounds.windowBounds(label.served, clipBounds);
    }
}
