package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Renders one of five content blocks chosen by kind. Each block casts the untyped fields to its
 * own types, so the fields must be filled to match the constructor's kind, or invoke throws
 * ClassCastException.
 */
public final class ContentLambda implements ContentFunction {
    // Selects which block of content invoke() renders.
    public final byte kind;
    public final Object data;
    public final Object settingsState;
    public final Object account;
    public final Object host;
    public final Object state;
    public final MutableState levelState;
    public final MutableState textState;

    /**
     * Takes kind from the caller; blocks 1 and 3 read state as a Context. Block 1 expects data,
     * settingsState and host to hold a Thunk, SettingsState and CoroutineScope. Block 3 expects
     * account to hold a nullable caption list, data a DropFormState, settingsState a
     * CoroutineScope and host an Action.
     */
    public ContentLambda(Object account, Context state, Object data, Object settingsState, Object host, MutableState levelState, MutableState textState, byte kind) {
        this.kind = kind;
        this.account = account;
        this.state = state;
        this.data = data;
        this.settingsState = settingsState;
        this.host = host;
        this.levelState = levelState;
        this.textState = textState;
    }

    /**
     * Kind 4 reaches the default block. settingsState holds a MutableState whose value is read as
     * an AppConfig on every feature check.
     */
    public ContentLambda(SparksState data, CoroutineScope host, AppContainer account, ComposeModifier state, MutableState levelState, MutableState textState, MutableState settingsState) {
        this.kind = 4;
        this.data = data;
        this.host = host;
        this.account = account;
        this.state = state;
        this.levelState = levelState;
        this.textState = textState;
        this.settingsState = settingsState;
    }

    /**
     * Block 0. settingsState and host hold MutableStates that are passed on to the preview action.
     */
    public ContentLambda(AppContainer account, ComposeModifier state, ClipList2 data, MutableState levelState, MutableState textState, MutableState settingsState, MutableState host) {
        this.kind = (byte) 0;
        this.account = account;
        this.state = state;
        this.data = data;
        this.levelState = levelState;
        this.textState = textState;
        this.settingsState = settingsState;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list;
        // Any kind other than 0 to 3 falls through to the default block, which needs data to be a
        // SparksState.
        switch (this.kind) {
            case 0:
                BoxConstraintsScope buttonScope = (BoxConstraintsScope) obj;
                Composer composer = (Composer) obj2;
                int br = ((Integer) obj3).intValue();
                // When the 6 bits carry no answer yet, ask the composer about the scope and record
                // 4 if it changed or 2 if not.
                if ((br & 6) == 0) {
                    br |= composer.changed(buttonScope) ? 4 : 2;
                }
                // The second argument is false only when the masked flags equal 18 (0x10 and 0x2
                // set, 0x1 clear). When S returns false, the block is skipped and V() is called
                // instead.
                if (composer.S(br & 1, (br & 0x13) != 18)) {
                    AppContainer account = (AppContainer) this.account;
                    ComposeModifier state = (ComposeModifier) this.state;
                    ClipList2 data = (ClipList2) this.data;
                    MutableState levelState = this.levelState;
                    MutableState textState = this.textState;
                    MutableState settingsState = (MutableState) this.settingsState;
                    MutableState host = (MutableState) this.host;
                    // Column count is (width + 12) / 220, truncated and clamped to 2..5, so n
                    // columns need a width of at least 220n − 12. Width 300 gives 1.4, clamped up
                    // to 2; width 900 gives 4.1, so 4; width 2000 gives 9.1, clamped down to 5.
                    int columns = RangeUtils.coerceIn((int) ((buttonScope.maxWidth() + 12.0f) / 220.0f), 2, 5);
                    IconSpec spec = new IconSpec(columns);
                    FillWeight fill = LayoutModifiers.fillBoth;
                    Insets insets = new Insets(16.0f, 16.0f, 16.0f, 16.0f);
                    Spacing spacing1 = new Spacing(12.0f, true, new Errors((byte) 9));
                    Spacing spacing2 = new Spacing(20.0f, true, new Errors((byte) 9));
                    // Only account and state are compared. A change to data or the MutableStates
                    // alone does not rebuild the remembered preview action.
                    boolean changedInstance = composer.changedInstance(account) | composer.changedInstance(state);
                    Object rememberedValue = composer.rememberedValue();
                    // DEFAULT_CONFIG marks a slot holding nothing yet, so the action is built on
                    // first composition as well as when a key changes.
                    if (changedInstance || rememberedValue == Defaults3.DEFAULT_CONFIG) {
                        PreviewAction previewAction = new PreviewAction(data, account, state, levelState, textState, settingsState, host, (byte) 1);
                        composer.updateRememberedValue(previewAction);
                        rememberedValue = previewAction;
                    }
                    Stacks.actionButton(spec, fill, null, insets, spacing2, spacing1, null, false, null, (Action) rememberedValue, composer, 1772592, 916);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            // Kind 1, the settings' notification toggles, moved to NotificationToggles.
            // Kind 2, the giveaway's entries and free entry, moved to FreeEntryContent.
            // Kind 3, a recording's captions, moved to RecordingCaptionsContent.
            default:
                ColumnScope groupScope4 = (ColumnScope) obj;
                Composer composer5 = (Composer) obj2;
                int br5 = ((Integer) obj3).intValue();
                if (composer5.S(br5 & 1, (br5 & 0x11) != 16)) {
                    SparksState sparksState = (SparksState) this.data;
                    CoroutineScope host5 = (CoroutineScope) this.host;
                    AppContainer account5 = (AppContainer) this.account;
                    ComposeModifier state5 = (ComposeModifier) this.state;
                    MutableState levelState5 = this.levelState;
                    MutableState textState5 = this.textState;
                    // Feature checks read the AppConfig fresh each time, so a new config value
                    // recomposes with the new sections.
                    MutableState config = (MutableState) this.settingsState;
                    ComposerEmpty composerEmpty5 = Defaults3.DEFAULT_CONFIG;
                    boolean z = sparksState.acceptSparks;
                    boolean changedInstance5 = composer5.changedInstance(host5) | composer5.changedInstance(account5);
                    Object rememberedValue6 = composer5.rememberedValue();
                    if (changedInstance5 || rememberedValue6 == composerEmpty5) {
                        SparksAction sparksAction = new SparksAction(account5, host5, levelState5, textState5, (byte) 0);
                        composer5.updateRememberedValue(sparksAction);
                        rememberedValue6 = sparksAction;
                    }
                    UserUtils.toggleRow("Accept Sparks in my live streams", "For creators 18 and older who accepted the Creator Payout Terms.", z, (Action) rememberedValue6, composer5, 54);
                    Request2.text("Streamers get half of what Streamly receives for the Sparks they're sent. The other half keeps Streamly running, including its servers.", ApiRoutes2.padding(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), ((ThemeColors) composer5.consume(ThemeLocals.colors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer5.consume(ThemeStyles.textStyles)).noteStyle, composer5, 54, 0, 131064);
                    // The payouts section needs only the feature flag. Video requests and boosts
                    // also need the matching allowance on sparksState.
                    if (((AppConfig) config.getValue()).isFeatureEnabled("sparksPayouts")) {
                        composer5.b0(-335547445);
                        // A tinted separator comes before each optional section. It sits inside
                        // the section's group, so it disappears along with the section.
                        AppHelpers.TintedBox(ApiRoutes2.paddingVertical(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1), 0.0f, ((ThemeColors) composer5.consume(ThemeLocals.colors)).border, composer5, 6, 2);
                        boolean changedInstance6 = composer5.changedInstance(state5);
                        Object rememberedValue7 = composer5.rememberedValue();
                        if (changedInstance6 || rememberedValue7 == composerEmpty5) {
                            SectionAction sectionAction = new SectionAction(state5, (byte) 11);
                            composer5.updateRememberedValue(sectionAction);
                            rememberedValue7 = sectionAction;
                        }
                        Dimens.sectionHeader("Earnings and payouts", (Thunk) rememberedValue7, composer5, 6);
                        composer5.q(false);
                    } else {
                        composer5.b0(-335356206);
                        composer5.q(false);
                    }
                    if (((AppConfig) config.getValue()).isFeatureEnabled("videoRequests") && sparksState.videoRequestsAllowed) {
                        composer5.b0(-335270708);
                        AppHelpers.TintedBox(ApiRoutes2.paddingVertical(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1), 0.0f, ((ThemeColors) composer5.consume(ThemeLocals.colors)).border, composer5, 6, 2);
                        boolean changedInstance7 = composer5.changedInstance(state5);
                        Object rememberedValue8 = composer5.rememberedValue();
                        if (changedInstance7 || rememberedValue8 == composerEmpty5) {
                            SectionAction sectionAction2 = new SectionAction(state5, (byte) 12);
                            composer5.updateRememberedValue(sectionAction2);
                            rememberedValue8 = sectionAction2;
                        }
                        Dimens.sectionHeader("Video requests", (Thunk) rememberedValue8, composer5, 6);
                        composer5.q(false);
                    } else {
                        composer5.b0(-335080430);
                        composer5.q(false);
                    }
                    if (((AppConfig) config.getValue()).isFeatureEnabled("boosts") && sparksState.boostsAllowed) {
                        composer5.b0(-335009285);
                        AppHelpers.TintedBox(ApiRoutes2.paddingVertical(ModifierCompanion.INSTANCE, 0.0f, 6.0f, 1), 0.0f, ((ThemeColors) composer5.consume(ThemeLocals.colors)).border, composer5, 6, 2);
                        boolean changedInstance8 = composer5.changedInstance(state5);
                        Object rememberedValue9 = composer5.rememberedValue();
                        if (changedInstance8 || rememberedValue9 == composerEmpty5) {
                            SectionAction sectionAction3 = new SectionAction(state5, (byte) 14);
                            composer5.updateRememberedValue(sectionAction3);
                            rememberedValue9 = sectionAction3;
                        }
                        Dimens.sectionHeader("Boosts", (Thunk) rememberedValue9, composer5, 6);
                        composer5.q(false);
                    } else {
                        composer5.b0(-334833422);
                        composer5.q(false);
                    }
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
        }
    }
}
