package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The co-host link's invitation card on "cohostLink/{token}": the message, else "<name> invited
 * you to co-host", the stream's title, and Join while the invitation is active (variant 0 of the
 * first commit's GiveawayPanelLambda, moved out; the rest of that file stays out). first is the
 * invitation (its "message" and "status"), second the host (its "displayName"), third the live
 * session (its "title" and "id"), fourth the signed-in account's state, sixth the link's token.
 */
public final class CohostInvitationCard implements ComposableFunction {
    public final Object first;
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Object second;
    public final MutableState state;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /** state is handed only to the accept action. */
    public CohostInvitationCard(kotlinx.serialization.json.JsonObject message, kotlinx.serialization.json.JsonObject giveaway,
            kotlinx.serialization.json.JsonObject session, MutableState admin, ComposeModifier modifier, CoroutineScope scope,
            AppContainer container, String myId, MutableState result) {
        this.first = message;
        this.second = giveaway;
        this.third = session;
        this.fourth = admin;
        this.fifth = modifier;
        this.scope = scope;
        this.container = container;
        this.sixth = myId;
        this.state = result;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        SentinelValue empty = Defaults3.DEFAULT_CONFIG;
        ModifierCompanion root = ModifierCompanion.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        kotlinx.serialization.json.JsonObject message = (kotlinx.serialization.json.JsonObject) first;
        kotlinx.serialization.json.JsonObject giveaway = (kotlinx.serialization.json.JsonObject) second;
        kotlinx.serialization.json.JsonObject session = (kotlinx.serialization.json.JsonObject) third;
        State admin = (State) fourth;
        ComposeModifier modifier = (ComposeModifier) fifth;
        String myId = (String) sixth;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        // When the composer allows skipping, skipToGroupEnd keeps the previous output
        // and none of the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x11) != 16)) {
            String text = JsonFields.optString(message, "message");
            // Without a "message" field the text becomes "<displayName> invited you to
            // co-host". If displayName is also missing it reads "A creator invited you
            // to co-host".
            if (text == null) {
                String displayName = JsonFields.optString(giveaway, "displayName");
                text = (displayName == null ? "A creator" : displayName).concat(" invited you to co-host");
            }
            TextExtensionsKt.text(text, null, 0L, 0L, null, FontWeights.EMPHASIS, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 1572864, 0, 262078);
            String title = JsonFields.optString(session, "title");
            // Both branches open a group with different keys so the composer can tell
            // the with-title and without-title layouts apart. The endGroup below
            // closes whichever one opened.
            if (title == null) {
                composer.startReplaceGroup(2107373760);
            } else {
                composer.startReplaceGroup(2107373761);
                TextExtensionsKt.text(title, null,
                        ((ColorPalette) composer.consume(ThemeLocals.COLORS)).secondaryText, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            }
            composer.endGroup(false);
            Spacers.spacer(composer, LayoutModifiers.height(root, 12.0F));
            // The accept button appears only when status equals "active" and session
            // is non-null. Otherwise an empty group keeps the group structure
            // balanced.
            if (ApiRoutes.equalsNullSafe(JsonFields.optString(message, "status"), "active")
                    && session != null) {
                composer.startReplaceGroup(2107555204);
                // The accept action is rebuilt when admin, modifier, scope, container,
                // myId or session changes, or when nothing is remembered yet.
                boolean changed = composer.changed(admin) | composer.changedInstance(modifier);
                CoroutineScope scope = this.scope;
                boolean changedScope = changed | composer.changedInstance(scope);
                AppContainer container = this.container;
                boolean changedAll = changedScope | composer.changedInstance(container)
                        | composer.changed(myId) | composer.changedInstance(session);
                Object remembered = composer.rememberedValue();
                if (changedAll || remembered == empty) {
                    CohostJoinAction action = new CohostJoinAction(modifier, scope, admin, container, myId,
                            session, this.state);
                    composer.updateRememberedValue(action);
                    remembered = action;
                }
                ActionButton.filledButton((Thunk) remembered, LayoutModifiers.fillMaxWidth(root, 1.0F),
                        false, null, null, null, null, null,
                        ComposableLambdas.composableLambda(704519195,
                                new StateLabelLambda(admin, (byte) 0), composer),
                        composer, 805306416, 508);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2108152946);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
