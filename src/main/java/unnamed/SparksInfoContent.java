package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The Sparks home's info (ContentLambda kind 4, moved out; the rest of that file stays out):
 * "Accept Sparks in my live streams" (SparksAction kind 0 stores the switch as the account's
 * receiveEnabled), the payout share note, and a header for each section whose feature is on:
 * "Earnings and payouts", "Video requests" and "Boosts" (SectionAction kinds 11, 12 and 14 open
 * them). data is the account (the first commit's SparksState is the build's SparksMeState).
 */
public final class SparksInfoContent implements ContentFunction {
    public final Object data;
    public final Object settingsState;
    public final Object account;
    public final Object host;
    public final Object state;
    public final MutableState levelState;
    public final MutableState textState;

    /**
     * host is the screen's scope, state the navigator; levelState holds the account and textState
     * the last error, which the accept switch's save updates. settingsState holds a MutableState whose value is read as
     * an AppConfig on every feature check.
     */
    public SparksInfoContent(SparksMeState data, CoroutineScope host, AppContainer account, ComposeModifier state, MutableState levelState, MutableState textState, MutableState settingsState) {
        this.data = data;
        this.host = host;
        this.account = account;
        this.state = state;
        this.levelState = levelState;
        this.textState = textState;
        this.settingsState = settingsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope groupScope4 = (ColumnScope) obj;
        Composer composer5 = (Composer) obj2;
        int br5 = ((Integer) obj3).intValue();
        if (composer5.S(br5 & 1, (br5 & 0x11) != 16)) {
            SparksMeState sparksState = (SparksMeState) this.data;
            CoroutineScope host5 = (CoroutineScope) this.host;
            AppContainer account5 = (AppContainer) this.account;
            ComposeModifier state5 = (ComposeModifier) this.state;
            MutableState levelState5 = this.levelState;
            MutableState textState5 = this.textState;
            // Feature checks read the AppConfig fresh each time, so a new config value
            // recomposes with the new sections.
            MutableState config = (MutableState) this.settingsState;
            ComposerEmpty composerEmpty5 = Defaults3.DEFAULT_CONFIG;
            boolean z = sparksState.receiveEnabled;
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
            if (((AppConfig) config.getValue()).isFeatureEnabled("videoRequests") && sparksState.videoRequestsEnabled) {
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
            if (((AppConfig) config.getValue()).isFeatureEnabled("boosts") && sparksState.boostsEnabled) {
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
