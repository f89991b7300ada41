package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * One's entries in the giveaway (ContentLambda kind 2, moved out): "N entries"; with today's free
 * entries available, the button that takes them (ClaimFreeEntryAction, its label
 * FreeEntryLabelContent), else the time of the next free entry when one is known; then "Invite
 * friends for more entries", which opens "invites" (NavigateAction 6).
 */
public final class FreeEntryContent implements ContentFunction {
    public final Object data;
    public final Object settingsState;
    public final Object account;
    public final Object host;
    public final Object state;
    public final MutableState levelState;
    public final MutableState textState;

    /**
     * data holds one's participation, settingsState the CoroutineScope, host the Giveaway, state the
     * navigator; levelState the shown giveaway's state and textState the error's, which the free
     * entry's call updates.
     */
    public FreeEntryContent(Participation data, CoroutineScope settingsState, AppContainer account, Giveaway host, ComposeModifier state, MutableState levelState, MutableState textState) {
        this.data = data;
        this.settingsState = settingsState;
        this.account = account;
        this.host = host;
        this.state = state;
        this.levelState = levelState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope groupScope2 = (ColumnScope) obj;
        Composer composer2 = (Composer) obj2;
        int br2 = ((Integer) obj3).intValue();
        // Unlike blocks 0 and 1, this block does not ask whether the scope changed; only
        // the 0x11 bits decide whether it renders.
        if (composer2.S(br2 & 1, (br2 & 0x11) != 16)) {
            Participation entryState = (Participation) this.data;
            CoroutineScope settings2 = (CoroutineScope) this.settingsState;
            AppContainer account2 = (AppContainer) this.account;
            Giveaway host2 = (Giveaway) this.host;
            ComposeModifier state2 = (ComposeModifier) this.state;
            MutableState levelState2 = this.levelState;
            MutableState textState2 = this.textState;
            ComposerEmpty composerEmpty = Defaults3.DEFAULT_CONFIG;
            int i = entryState.getEntries();
            FreeEntry free = entryState.getFreeEntry();
            Request2.text(HashMix.formatCount(i, " entries"), null, 0L, 0L, null, BodyStyle.strongWeight, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer2.consume(ThemeStyles.textStyles)).headingStyle, composer2, 1572864, 0, 131006);
            // With a free entry available the boost button is shown; otherwise only the
            // next free entry time, when one is known.
            if (free.available) {
                composer2.b0(-1329859117);
                boolean changedInstance = composer2.changedInstance(settings2) | composer2.changedInstance(account2) | composer2.changedInstance(host2);
                Object rememberedValue = composer2.rememberedValue();
                if (changedInstance || rememberedValue == composerEmpty) {
                    ClaimFreeEntryAction boostAction = new ClaimFreeEntryAction(settings2, account2, host2, levelState2, textState2);
                    composer2.updateRememberedValue(boostAction);
                    rememberedValue = boostAction;
                }
                Stacks.iconButton((Thunk) rememberedValue, ApiRoutes2.padding(LayoutModifiers.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 8.0f, 0.0f, 0.0f, 13), false, null, null, null, null, null, Dimens.composableLambda(-1778280012, new FreeEntryLabelContent(entryState), composer2), composer2, 805306416, 508);
                composer2.q(false);
            } else {
                composer2.b0(-1329361288);
                // A null nextFreeEntry shows nothing, but a group is still opened so the
                // two q(false) calls below stay balanced.
                String str = free.nextAt;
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
                NavigateAction configAction = new NavigateAction(state2, (byte) 6);
                composer2.updateRememberedValue(configAction);
                rememberedValue2 = configAction;
            }
            Stacks.primaryButton((Thunk) rememberedValue2, null, false, null, null, null, Dimens.primaryButtonContent, composer2, 805306368, 510);
        } else {
            composer2.V();
        }
        return Unit.INSTANCE;
    }
}
