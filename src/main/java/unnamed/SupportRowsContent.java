package unnamed;

import android.content.Context;

/**
 * The settings' Support rows at "settings" (kind 1 of the first commit's ComposeSwitchLambda,
 * moved out; the rest of that file stays out): "Live Support" while the remote config turns the
 * "support" feature on (its subtitle by whether someone is signed in; NavigationActions mode 0, the
 * copy's ChatAction, opens the chat, or the sign-in first), "Help and FAQs", "What's free"
 * (NavigateAction kind 15), "Email" the config's support address, "Support website"
 * ("vellocast.example"), "Community guidelines", "Privacy policy" and "Terms of service", each a
 * settings row (SupportRow.row) with a divider between them. The web rows are ExternalLinkAction
 * kinds 1 to 3; the email, privacy and terms rows SupportLinkAction kinds 2 to 4 (the copy's
 * EmailAction, another type than the build's). fourth is the signed-in account's state (an
 * InviteInfo or null), first the navigator, second the context, third the remote config's state
 * (AppConfig); the receiver is the settings' column.
 */
public final class SupportRowsContent implements ComposableFunction {
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    public SupportRowsContent(MutableState2 signInState, ComposeModifier navigator, Context context, ObservableValue flagsState) {
        this.first = navigator;
        this.second = context;
        this.fourth = signInState;
        this.third = flagsState;
    }

    @Override
    public final Object invoke(Object value, Object param, Object explicitState) {
        UnitValue unit = UnitValue.instance;
        EmptyValue emptyValue = NullValues.empty;
        MutableState2 signInState = (MutableState2) fourth;
        ComposeModifier navigator = (ComposeModifier) first;
        Context context = (Context) second;
        ObservableValue flagsState = (ObservableValue) third;
        ColumnReceiver columnScope = (ColumnReceiver) value;
        UiComposer composer = (UiComposer) param;
        int intValue = (Integer) explicitState;
        // Dereferencing the scope makes a null receiver throw NullPointerException before
        // anything is emitted.
        columnScope.getClass();
        if ((intValue & 6) == 0) {
            // When neither bit of mask 6 is set, the caller did not know whether the
            // column scope changed, so it is compared here. A changed scope adds 4 and an
            // unchanged one adds 2.
            intValue |= composer.changed(columnScope) ? 4 : 2;
        }
        // The second argument is false only when (intValue & 19) == 18, meaning bits 2 and
        // 16 are set and bit 1 is clear. For example, 18 or 50 gives false, while 20
        // (scope changed) gives true.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // The live support row and its divider appear only when the "support" flag is
            // enabled. Otherwise an empty group with a different key is opened, so the
            // rows after it keep their slot positions.
            boolean serverBacked = ((AppConfig) flagsState.getValue()).isEnabled("support");
            if (serverBacked) {
                composer.startReplaceableGroup(-1166456152);
                // A null sign-in value selects the sign-in prompt text.
                String label = (((InviteInfo) signInState.getValue()) == null) ? "Sign in to chat with Vellocast Support" : "Chat with Vellocast Support";
                // The chat action reads the sign-in state, so it is rebuilt when that
                // state object or the navigator changes.
                boolean changed = composer.changed(signInState) | composer.changedInstance(navigator);
                Object nextSlot = composer.nextSlot();
                if (changed || nextSlot == emptyValue) {
                    nextSlot = new NavigationActions(navigator, signInState, (byte) 0);
                    composer.updateValue(nextSlot);
                }
                SupportRow.row("Live Support", label, (ClickAction) nextSlot, composer, 6, 0);
                // intValue & 14 forwards only the column scope's change bits to the
                // divider.
                SupportRow.divider(columnScope, composer, intValue & 14);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1166166891);
                composer.endReplaceableGroup(false);
            }
            boolean changed = composer.changedInstance(context);
            Object nextSlot = composer.nextSlot();
            if (changed || nextSlot == emptyValue) {
                nextSlot = new ExternalLinkAction(context, (byte) 1);
                composer.updateValue(nextSlot);
            }
            SupportRow.row("Help and FAQs", null, (ClickAction) nextSlot, composer, 6, 2);
            SupportRow.divider(columnScope, composer, intValue & 14);
            boolean changed2 = composer.changedInstance(navigator);
            Object nextSlot2 = composer.nextSlot();
            if (changed2 || nextSlot2 == emptyValue) {
                nextSlot2 = new NavigateAction(navigator, (byte) 15);
                composer.updateValue(nextSlot2);
            }
            SupportRow.row("What's free", null, (ClickAction) nextSlot2, composer, 6, 2);
            SupportRow.divider(columnScope, composer, intValue & 14);
            // The email row label is rebuilt from the current flags' supportEmail on every
            // pass. Its click action is rebuilt only when the context or the flags state
            // object changes.
            String action = HashMix.join("Email ", ((AppConfig) flagsState.getValue()).supportEmail);
            boolean changed3 = composer.changedInstance(context) | composer.changed(flagsState);
            Object nextSlot3 = composer.nextSlot();
            if (changed3 || nextSlot3 == emptyValue) {
                nextSlot3 = new SupportLinkAction(context, flagsState, (byte) 2);
                composer.updateValue(nextSlot3);
            }
            SupportRow.row(action, null, (ClickAction) nextSlot3, composer, 0, 2);
            SupportRow.divider(columnScope, composer, intValue & 14);
            boolean changed4 = composer.changedInstance(context);
            Object nextSlot4 = composer.nextSlot();
            if (changed4 || nextSlot4 == emptyValue) {
                nextSlot4 = new ExternalLinkAction(context, (byte) 2);
                composer.updateValue(nextSlot4);
            }
            SupportRow.row("Support website", "vellocast.example", (ClickAction) nextSlot4, composer, 54, 0);
            SupportRow.divider(columnScope, composer, intValue & 14);
            boolean changed5 = composer.changedInstance(context);
            Object nextSlot5 = composer.nextSlot();
            if (changed5 || nextSlot5 == emptyValue) {
                nextSlot5 = new ExternalLinkAction(context, (byte) 3);
                composer.updateValue(nextSlot5);
            }
            SupportRow.row("Community guidelines", null, (ClickAction) nextSlot5, composer, 6, 2);
            SupportRow.divider(columnScope, composer, intValue & 14);
            boolean changed6 = composer.changedInstance(context) | composer.changed(flagsState);
            Object nextSlot6 = composer.nextSlot();
            if (changed6 || nextSlot6 == emptyValue) {
                nextSlot6 = new SupportLinkAction(flagsState, context, (byte) 3);
                composer.updateValue(nextSlot6);
            }
            SupportRow.row("Privacy policy", null, (ClickAction) nextSlot6, composer, 6, 2);
            SupportRow.divider(columnScope, composer, intValue & 14);
            boolean changed7 = composer.changedInstance(context) | composer.changed(flagsState);
            Object nextSlot7 = composer.nextSlot();
            if (changed7 || nextSlot7 == emptyValue) {
                nextSlot7 = new SupportLinkAction(flagsState, context, (byte) 4);
                composer.updateValue(nextSlot7);
            }
            SupportRow.row("Terms of service", null, (ClickAction) nextSlot7, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
