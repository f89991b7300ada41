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
     * Block 2. The field names do not describe their contents here: settingsState holds the
     * CoroutineScope and host holds the Giveaway.
     */
    public ContentLambda(EntryState data, CoroutineScope settingsState, AppContainer account, Giveaway host, ComposeModifier state, MutableState levelState, MutableState textState) {
        this.kind = 2;
        this.data = data;
        this.settingsState = settingsState;
        this.account = account;
        this.host = host;
        this.state = state;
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
            case 1:
                ColumnScope groupScope = (ColumnScope) obj;
                Composer composer4 = (Composer) obj2;
                int br4 = ((Integer) obj3).intValue();
                if ((br4 & 6) == 0) {
                    br4 |= composer4.changed(groupScope) ? 4 : 2;
                }
                if (composer4.S(br4 & 1, (br4 & 0x13) != 18)) {
                    AppContainer account4 = (AppContainer) this.account;
                    Context state4 = (Context) this.state;
                    Thunk data4 = (Thunk) this.data;
                    SettingsState settings = (SettingsState) this.settingsState;
                    CoroutineScope host4 = (CoroutineScope) this.host;
                    MutableState levelState4 = this.levelState;
                    MutableState textState4 = this.textState;
                    ComposerEmpty composerEmpty2 = Defaults3.DEFAULT_CONFIG;
                    // The notice appears only while notifications are enabled for the account and
                    // levelState holds false.
                    if (account4.features.notificationsEnabled && !((Boolean) levelState4.getValue())) {
                        // Both branches open and close a group under different keys. This keeps
                        // the remembered slots of the toggles below aligned whether or not the
                        // notice is shown.
                        composer4.b0(-210405514);
                        boolean changedInstance2 = composer4.changedInstance(state4) | composer4.changed(data4);
                        Object rememberedValue5 = composer4.rememberedValue();
                        if (changedInstance2 || rememberedValue5 == composerEmpty2) {
                            TaskRunner taskRunner = new TaskRunner(state4, data4, (byte) 3);
                            composer4.updateRememberedValue(taskRunner);
                            rememberedValue5 = taskRunner;
                        }
                        SupportRow.notice("Notifications are off", "Turn on notifications for Streamly in Android settings to get these alerts on this phone.", (Thunk) rememberedValue5, composer4, 54, 0);
                        SupportRow.divider(groupScope, composer4, br4 & 14);
                        composer4.q(false);
                    } else {
                        composer4.b0(-210064359);
                        composer4.q(false);
                    }
                    // Each toggle rebuilds its action when data, host or account changes. The six
                    // rememberedValue calls must run in the same order on every composition,
                    // because each one reads the next slot.
                    boolean z3 = settings.followedLive;
                    boolean changedInstance3 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
                    Object rememberedValue6 = composer4.rememberedValue();
                    if (changedInstance3 || rememberedValue6 == composerEmpty2) {
                        // Rows pass bytes 0 to 5 to ToggleAction in display order. Each byte must
                        // stay paired with the same row and settings flag.
                        rememberedValue6 = new ToggleAction((byte) 0, account4, host4, data4, textState4);
                        composer4.updateRememberedValue(rememberedValue6);
                    }
                    UserUtils.toggleRow("When people I follow go live", null, z3, (Action) rememberedValue6, composer4, 54);
                    boolean z4 = settings.newFollowers;
                    boolean changedInstance4 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
                    Object rememberedValue7 = composer4.rememberedValue();
                    if (changedInstance4 || rememberedValue7 == composerEmpty2) {
                        rememberedValue7 = new ToggleAction((byte) 1, account4, host4, data4, textState4);
                        composer4.updateRememberedValue(rememberedValue7);
                    }
                    UserUtils.toggleRow("New followers", null, z4, (Action) rememberedValue7, composer4, 54);
                    boolean z5 = settings.comments;
                    boolean changedInstance5 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
                    Object rememberedValue8 = composer4.rememberedValue();
                    if (changedInstance5 || rememberedValue8 == composerEmpty2) {
                        rememberedValue8 = new ToggleAction((byte) 2, account4, host4, data4, textState4);
                        composer4.updateRememberedValue(rememberedValue8);
                    }
                    UserUtils.toggleRow("Comments", null, z5, (Action) rememberedValue8, composer4, 54);
                    boolean z6 = settings.likes;
                    boolean changedInstance6 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
                    Object rememberedValue9 = composer4.rememberedValue();
                    if (changedInstance6 || rememberedValue9 == composerEmpty2) {
                        rememberedValue9 = new ToggleAction((byte) 3, account4, host4, data4, textState4);
                        composer4.updateRememberedValue(rememberedValue9);
                    }
                    UserUtils.toggleRow("Likes", null, z6, (Action) rememberedValue9, composer4, 54);
                    boolean z7 = settings.coHostInvites;
                    boolean changedInstance7 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
                    Object rememberedValue10 = composer4.rememberedValue();
                    if (changedInstance7 || rememberedValue10 == composerEmpty2) {
                        rememberedValue10 = new ToggleAction((byte) 4, account4, host4, data4, textState4);
                        composer4.updateRememberedValue(rememberedValue10);
                    }
                    UserUtils.toggleRow("Co-host invites", null, z7, (Action) rememberedValue10, composer4, 54);
                    boolean z8 = settings.news;
                    boolean changedInstance8 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
                    Object rememberedValue11 = composer4.rememberedValue();
                    if (changedInstance8 || rememberedValue11 == composerEmpty2) {
                        rememberedValue11 = new ToggleAction((byte) 5, account4, host4, data4, textState4);
                        composer4.updateRememberedValue(rememberedValue11);
                    }
                    UserUtils.toggleRow("News from Streamly", "Occasional news, feature announcements and offers.", z8, (Action) rememberedValue11, composer4, 54);
                    Request2.text("These choices are saved to your account and apply on every device where you are signed in.", ApiRoutes2.padding(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), ((ThemeColors) composer4.consume(ThemeLocals.colors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer4.consume(ThemeStyles.textStyles)).noteStyle, composer4, 54, 0, 131064);
                } else {
                    composer4.V();
                }
                return Unit.INSTANCE;
            case 2:
                ColumnScope groupScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int br2 = ((Integer) obj3).intValue();
                // Unlike blocks 0 and 1, this block does not ask whether the scope changed; only
                // the 0x11 bits decide whether it renders.
                if (composer2.S(br2 & 1, (br2 & 0x11) != 16)) {
                    EntryState entryState = (EntryState) this.data;
                    CoroutineScope settings2 = (CoroutineScope) this.settingsState;
                    AppContainer account2 = (AppContainer) this.account;
                    Giveaway host2 = (Giveaway) this.host;
                    ComposeModifier state2 = (ComposeModifier) this.state;
                    MutableState levelState2 = this.levelState;
                    MutableState textState2 = this.textState;
                    ComposerEmpty composerEmpty = Defaults3.DEFAULT_CONFIG;
                    int i = entryState.entryCount;
                    FreeEntry free = entryState.freeEntry;
                    Request2.text(HashMix.formatCount(i, " entries"), null, 0L, 0L, null, BodyStyle.strongWeight, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer2.consume(ThemeStyles.textStyles)).headingStyle, composer2, 1572864, 0, 131006);
                    // With a free entry available the boost button is shown; otherwise only the
                    // next free entry time, when one is known.
                    if (free.available) {
                        composer2.b0(-1329859117);
                        boolean changedInstance = composer2.changedInstance(settings2) | composer2.changedInstance(account2) | composer2.changedInstance(host2);
                        Object rememberedValue = composer2.rememberedValue();
                        if (changedInstance || rememberedValue == composerEmpty) {
                            BoostAction boostAction = new BoostAction(settings2, account2, host2, levelState2, textState2, (byte) 3);
                            composer2.updateRememberedValue(boostAction);
                            rememberedValue = boostAction;
                        }
                        Stacks.iconButton((Thunk) rememberedValue, ApiRoutes2.padding(LayoutModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), false, null, null, null, null, null, Dimens.composableLambda(-1778280012, new ComposeLambda(entryState, (byte) 15), composer2), composer2, 805306416, 508);
                        composer2.q(false);
                    } else {
                        composer2.b0(-1329361288);
                        // A null nextFreeEntry shows nothing, but a group is still opened so the
                        // two q(false) calls below stay balanced.
                        String str = free.nextFreeEntry;
                        if (str == null) {
                            composer2.b0(-1329361289);
                        } else {
                            composer2.b0(-1329361288);
                            // 16 is the length of YYYY-MM-DDTHH:MM. Every 'T' in the kept text
                            // becomes a space, so such a value reads as YYYY-MM-DD HH:MM.
                            Request2.text("Next free entry: ".concat(StringUtils.head(16, str).replace('T', ' ')), null, ((ThemeColors) composer2.consume(ThemeLocals.colors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262138);
                        }
                        // The first call closes the inner null or non-null group, the second the
                        // outer else group.
                        composer2.q(false);
                        composer2.q(false);
                    }
                    // The config action depends only on state2, so it survives changes to the
                    // entry data.
                    boolean changedInstance2 = composer2.changedInstance(state2);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == composerEmpty) {
                        ConfigAction configAction = new ConfigAction(state2, (byte) 9);
                        composer2.updateRememberedValue(configAction);
                        rememberedValue2 = configAction;
                    }
                    Stacks.primaryButton((Thunk) rememberedValue2, null, false, null, null, null, Dimens.primaryButtonContent, composer2, 805306368, 510);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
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
