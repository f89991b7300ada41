package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The settings' notification preferences (ContentLambda kind 1, moved out): while the account is
 * signed in and the phone keeps this app's notifications off (levelState false), the notice
 * "Notifications are off" whose tap asks again or opens the app's notification settings
 * (NotificationSettingsAction, TaskRunner kind 3); then the six toggles in display order, each
 * storing its flag on the account (NotificationToggleAction), and the note under them.
 */
public final class NotificationToggles implements ContentFunction {
    public final Object data;
    public final Object settingsState;
    public final Object account;
    public final Object host;
    public final Object state;
    public final MutableState levelState;
    public final MutableState textState;

    /**
     * data holds the permission request, settingsState the shown preferences, host the
     * CoroutineScope; levelState whether the phone lets the app notify, textState the preferences'
     * state that the toggles update.
     */
    public NotificationToggles(AppContainer account, Context state, Thunk data, NotificationPrefs settingsState, CoroutineScope host, MutableState levelState, MutableState textState) {
        this.account = account;
        this.state = state;
        this.data = data;
        this.settingsState = settingsState;
        this.host = host;
        this.levelState = levelState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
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
            NotificationPrefs settings = (NotificationPrefs) this.settingsState;
            CoroutineScope host4 = (CoroutineScope) this.host;
            MutableState levelState4 = this.levelState;
            MutableState textState4 = this.textState;
            ComposerEmpty composerEmpty2 = Defaults3.DEFAULT_CONFIG;
            // The notice appears only while notifications are enabled for the account and
            // levelState holds false.
            if (account4.getSession().isActive() && !((Boolean) levelState4.getValue())) {
                // Both branches open and close a group under different keys. This keeps
                // the remembered slots of the toggles below aligned whether or not the
                // notice is shown.
                composer4.b0(-210405514);
                boolean changedInstance2 = composer4.changedInstance(state4) | composer4.changed(data4);
                Object rememberedValue5 = composer4.rememberedValue();
                if (changedInstance2 || rememberedValue5 == composerEmpty2) {
                    NotificationSettingsAction taskRunner = new NotificationSettingsAction(state4, data4);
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
            boolean z3 = settings.liveAlerts;
            boolean changedInstance3 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
            Object rememberedValue6 = composer4.rememberedValue();
            if (changedInstance3 || rememberedValue6 == composerEmpty2) {
                // Rows pass bytes 0 to 5 to ToggleAction in display order. Each byte must
                // stay paired with the same row and settings flag.
                rememberedValue6 = new NotificationToggleAction((byte) 0, account4, host4, data4, textState4);
                composer4.updateRememberedValue(rememberedValue6);
            }
            UserUtils.toggleRow("When people I follow go live", null, z3, (Action) rememberedValue6, composer4, 54);
            boolean z4 = settings.follows;
            boolean changedInstance4 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
            Object rememberedValue7 = composer4.rememberedValue();
            if (changedInstance4 || rememberedValue7 == composerEmpty2) {
                rememberedValue7 = new NotificationToggleAction((byte) 1, account4, host4, data4, textState4);
                composer4.updateRememberedValue(rememberedValue7);
            }
            UserUtils.toggleRow("New followers", null, z4, (Action) rememberedValue7, composer4, 54);
            boolean z5 = settings.comments;
            boolean changedInstance5 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
            Object rememberedValue8 = composer4.rememberedValue();
            if (changedInstance5 || rememberedValue8 == composerEmpty2) {
                rememberedValue8 = new NotificationToggleAction((byte) 2, account4, host4, data4, textState4);
                composer4.updateRememberedValue(rememberedValue8);
            }
            UserUtils.toggleRow("Comments", null, z5, (Action) rememberedValue8, composer4, 54);
            boolean z6 = settings.likes;
            boolean changedInstance6 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
            Object rememberedValue9 = composer4.rememberedValue();
            if (changedInstance6 || rememberedValue9 == composerEmpty2) {
                rememberedValue9 = new NotificationToggleAction((byte) 3, account4, host4, data4, textState4);
                composer4.updateRememberedValue(rememberedValue9);
            }
            UserUtils.toggleRow("Likes", null, z6, (Action) rememberedValue9, composer4, 54);
            boolean z7 = settings.cohostInvites;
            boolean changedInstance7 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
            Object rememberedValue10 = composer4.rememberedValue();
            if (changedInstance7 || rememberedValue10 == composerEmpty2) {
                rememberedValue10 = new NotificationToggleAction((byte) 4, account4, host4, data4, textState4);
                composer4.updateRememberedValue(rememberedValue10);
            }
            UserUtils.toggleRow("Co-host invites", null, z7, (Action) rememberedValue10, composer4, 54);
            boolean z8 = settings.news;
            boolean changedInstance8 = composer4.changed(data4) | composer4.changedInstance(host4) | composer4.changedInstance(account4);
            Object rememberedValue11 = composer4.rememberedValue();
            if (changedInstance8 || rememberedValue11 == composerEmpty2) {
                rememberedValue11 = new NotificationToggleAction((byte) 5, account4, host4, data4, textState4);
                composer4.updateRememberedValue(rememberedValue11);
            }
            UserUtils.toggleRow("News from Streamly", "Occasional news, feature announcements and offers.", z8, (Action) rememberedValue11, composer4, 54);
            Request2.text("These choices are saved to your account and apply on every device where you are signed in.", ApiRoutes2.padding(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), ((ThemeColors) composer4.consume(ThemeLocals.colors)).tertiaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer4.consume(ThemeStyles.textStyles)).noteStyle, composer4, 54, 0, 131064);
        } else {
            composer4.V();
        }
        return Unit.INSTANCE;
    }
}
