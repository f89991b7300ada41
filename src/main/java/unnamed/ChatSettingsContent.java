/*
 * Renders chat settings into a column slot, chosen by showSettings: either as editable controls or
 * as read-only summaries. In the editable path, each row reads its current value from the
 * LiveSession in settingsState. Each row also gets a ChatSettingUpdater handler stored in the
 * slot. That handler is rebuilt only when a captured input changes or the stored value equals
 * u51.a. The byte passed to each updater, 0 to 3, is the only thing that tells the four handlers
 * apart. The read-only path turns the same values into On/Off text or a seconds count. Replaceable
 * groups with fixed keys bracket each path.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class ChatSettingsContent implements ContentFunction {
    public final boolean showSettings;
    public final cc1 scope;
    public final AppContainer repository;
    public final LiveSession chatSettings;
    public final PageCallback callbacks;
    public final String channelId;
    public final Action onSparks;
    public final Context context;
    public final boolean showSparks;
    /**
     * settingsState is cast to LiveSession on every read, and featureFlags is read as a Set.
     */
    public final qt4 settingsState;
    public final qt4 featureFlags;
    public final qt4 slowModeState;

    public ChatSettingsContent(boolean showSettings, cc1 scope, AppContainer repository, LiveSession chatSettings, PageCallback callbacks, String channelId, Action onSparks, Context context, boolean showSparks, qt4 settingsState, qt4 featureFlags, qt4 slowModeState) {
        this.showSettings = showSettings;
        this.scope = scope;
        this.repository = repository;
        this.chatSettings = chatSettings;
        this.callbacks = callbacks;
        this.channelId = channelId;
        this.onSparks = onSparks;
        this.context = context;
        this.showSparks = showSparks;
        this.settingsState = settingsState;
        this.featureFlags = featureFlags;
        this.slowModeState = slowModeState;
    }

    @Override
    public final Object invoke(Object receiver, Object slotValue, Object flagsValue) {
        Column column = (Column) receiver;
        Slot slot = (Slot) slotValue;
        int intValue = ((Integer) flagsValue).intValue();
        column.getClass();
        // Same flag test as the other slot functions: flags 16 skip the content, while 0 or 17 run
        // it.
        if (slot.shouldExecute(1 & intValue, (intValue & 17) != 16)) {
            // Called with 6 between consecutive rows in both paths.
            Incrementer incrementer = SurfaceIncrementer.DEFAULT;
            if (this.showSettings) {
                // This group is closed by the endGroup(false) at the end of the editable branch,
                // after the Sparks group nested inside it.
                slot.startReplaceableGroup(305314576);
                boolean chatEnabled = ((LiveSession) settingsState.getValue()).chatEnabled;
                // The non-short-circuit | makes all seven checks run in order on every pass, even
                // when an earlier one is already true.
                boolean chatChanged = slot.changedInstance(scope) | slot.changedInstance(repository) | slot.changedInstance(chatSettings) | slot.changedInstance(callbacks) | slot.changed(channelId) | slot.changed(onSparks) | slot.changedInstance(context);
                Object chatHandler = slot.rememberedValue();
                // A handler is built on the first pass or whenever a compared input changed, and
                // stored back into the slot. Otherwise the stored one is reused.
                if (chatChanged || chatHandler == u51.a) {
                    // settingsState, featureFlags and slowModeState reach the updater without
                    // being compared. A change to only one of them does not rebuild the handler.
                    chatHandler = new ChatSettingUpdater(settingsState, scope, featureFlags, slowModeState, repository, chatSettings, callbacks, channelId, onSparks, context, (byte) 0);
                    slot.updateRememberedValue(chatHandler);
                }
                ToggleRows.toggle("Chat", null, chatEnabled, (Action) chatHandler, slot, 54);
                incrementer.increment(slot, 6);
                int slowModeSeconds = ((LiveSession) settingsState.getValue()).slowModeSeconds;
                // Slow mode is editable only when featureFlags lacks the string slowModeSeconds,
                // so an empty set leaves it editable.
                boolean slowModeEditable = !((Set) featureFlags.getValue()).contains("slowModeSeconds");
                // Same seven comparisons as for the chat row, repeated so this row has its own
                // remembered handler.
                boolean slowModeChanged = slot.changedInstance(scope) | slot.changedInstance(repository) | slot.changedInstance(chatSettings) | slot.changedInstance(callbacks) | slot.changed(channelId) | slot.changed(onSparks) | slot.changedInstance(context);
                Object slowModeHandler = slot.rememberedValue();
                if (slowModeChanged || slowModeHandler == u51.a) {
                    slowModeHandler = new ChatSettingUpdater(settingsState, scope, featureFlags, slowModeState, repository, chatSettings, callbacks, channelId, onSparks, context, (byte) 1);
                    slot.updateRememberedValue(slowModeHandler);
                }
                ChatAndMessagingUtils.SlowModeSection(slowModeSeconds, slowModeEditable, (Action) slowModeHandler, slot, 0);
                incrementer.increment(slot, 6);
                boolean followersOnlyChat = ((LiveSession) settingsState.getValue()).followersOnlyChat;
                boolean followersChanged = slot.changedInstance(scope) | slot.changedInstance(repository) | slot.changedInstance(chatSettings) | slot.changedInstance(callbacks) | slot.changed(channelId) | slot.changed(onSparks) | slot.changedInstance(context);
                Object followersHandler = slot.rememberedValue();
                if (followersChanged || followersHandler == u51.a) {
                    followersHandler = new ChatSettingUpdater(settingsState, scope, featureFlags, slowModeState, repository, chatSettings, callbacks, channelId, onSparks, context, (byte) 2);
                    slot.updateRememberedValue(followersHandler);
                }
                ToggleRows.toggle("Followers-only chat", null, followersOnlyChat, (Action) followersHandler, slot, 54);
                // The Sparks row requires both showSettings and showSparks.
                if (this.showSparks) {
                    slot.startReplaceableGroup(306155854);
                    incrementer.increment(slot, 6);
                    boolean sparksEnabled = ((LiveSession) settingsState.getValue()).sparksEnabled;
                    boolean sparksChanged = slot.changedInstance(scope) | slot.changedInstance(repository) | slot.changedInstance(chatSettings) | slot.changedInstance(callbacks) | slot.changed(channelId) | slot.changed(onSparks) | slot.changedInstance(context);
                    Object sparksHandler = slot.rememberedValue();
                    if (sparksChanged || sparksHandler == u51.a) {
                        sparksHandler = new ChatSettingUpdater(settingsState, scope, featureFlags, slowModeState, repository, chatSettings, callbacks, channelId, onSparks, context, (byte) 3);
                        slot.updateRememberedValue(sparksHandler);
                    }
                    ToggleRows.toggle("Sparks", null, sparksEnabled, (Action) sparksHandler, slot, 54);
                    slot.endGroup(false);
                } else {
                    // An empty group with its own key, so the no-Sparks case still opens and
                    // closes a distinct group.
                    slot.startReplaceableGroup(306435505);
                    slot.endGroup(false);
                }
                slot.endGroup(false);
            } else {
                // The read-only path shows text only and builds no handlers, so it never touches
                // remembered values.
                slot.startReplaceableGroup(306470163);
                ChatAndMessagingUtils.TitleWithDescription("Chat", ((LiveSession) settingsState.getValue()).chatEnabled ? "On" : "Off", slot, 6);
                incrementer.increment(slot, 6);
                List list = ChatUtils.SLOW_MODE_STEPS;
                int slowModeSeconds2 = ((LiveSession) settingsState.getValue()).slowModeSeconds;
                // A positive value is formatted by HashMix.format with the suffix " s". Zero or a
                // negative value shows Off.
                ChatAndMessagingUtils.TitleWithDescription("Slow mode", slowModeSeconds2 > 0 ? HashMix.format(slowModeSeconds2, " s") : "Off", slot, 6);
                incrementer.increment(slot, 6);
                ChatAndMessagingUtils.TitleWithDescription("Followers-only chat", ((LiveSession) settingsState.getValue()).followersOnlyChat ? "On" : "Off", slot, 6);
                slot.endGroup(false);
            }
        } else {
            // Skips all of the rows when the flag test says not to run.
            slot.skipToGroupEnd();
        }
        return dv7.a;
    }
}
